/*
 * Keeps each signed-in user's list of selected dataset ids in the shared Selections map, and lets
 * the user read, download, tag or delete the datasets it names. Every change goes through select,
 * which reads the user's current list, applies a function to it and stores the result. Reads go
 * through datasets, so ids whose dataset is no longer stored are skipped rather than failing.
 */
package api

import java.util.zip.Deflater
import models.{Dataset, UUID, User}
import play.api.libs.json.Json
import play.api.mvc._
import services.{Datasets, Selections, Spaces}

/** The signed-in user's own selection of datasets. */
class Selected extends ApiController {
  private def selection(user: User): List[UUID] = Selections.map.getOrElse(user.id, Nil)
  /**
   * flatMap over Datasets.get drops ids with no stored dataset, so a selection of [a, b] where b
   * was deleted yields only a's dataset.
   */
  private def datasets(user: User): List[Dataset] = selection(user).flatMap(Datasets.get)
  private def editableDatasets(user: User): List[Dataset] = datasets(user).filter(Spaces.canEdit(user, _))
  /**
   * The read, change and write happen inside one lock on Selections, so two select calls cannot
   * both read the old list and lose one change; a user with no entry starts from Nil.
   */
  private def select(user: User)(change: List[UUID] => List[UUID]): Result = { Selections.synchronized(Selections.map(user.id) = change(selection(user))); success }

  def clearAll(): Action[AnyContent] = UserAction { (_, user) => select(user)(_ => Nil) }

  def downloadAll(): Action[AnyContent] = UserAction { (_, user) =>
    zip("selected", datasets(user).flatMap(Datasets.zipEntries(_)), Deflater.DEFAULT_COMPRESSION)
  }

  def remove(): Action[AnyContent] = UserAction { (request, user) =>
    // Only a request carrying exactly one dataset value matches the pattern; removing an id that
    // is not selected leaves the list unchanged.
    fields(request, "dataset") { case List(id) => select(user)(_.filterNot(_ == UUID(id))) }
  }

  /** Deletes each selected dataset that the user may edit, then clears the selection. */
  def deleteAll(): Action[AnyContent] = UserAction { (_, user) =>
    editableDatasets(user).foreach(Datasets.delete(_))
    // The selection is cleared completely, including datasets the user could not edit, which stay
    // stored.
    select(user)(_ => Nil)
  }

  def add(): Action[AnyContent] = UserAction { (request, user) =>
    // Appending and then applying distinct keeps the first occurrence, so adding an already
    // selected dataset neither duplicates nor moves it.
    fields(request, "dataset") { case List(id) => found(Datasets.get(UUID(id)), "dataset")(d => select(user)(ids => (ids :+ d.id).distinct)) }
  }

  def get(): Action[AnyContent] = UserAction { (_, user) => Ok(Json.toJson(datasets(user).map(_.toJson))) }

  /** Adds the tags to each selected dataset that the user may edit. */
  def tagAll(tags: List[String]): Action[AnyContent] = UserAction { (_, user) =>
    editableDatasets(user).foreach(Datasets.addTags(_, user, tags))
    success
  }
}
