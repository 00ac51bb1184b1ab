/*
 * Answers JSON requests to list and look up users, rename them, store named lists, record dataset
 * views and follow or unfollow things. Email lookups go through services.Users.findByEmail, which
 * ignores case. Every change mutates the User object held in the store in place.
 */
package api

import models.UUID
import play.api.libs.json.Json
import play.api.mvc._
import services.{Collections, Datasets, Spaces}

class Users extends ApiController {
  private def user(email: String)(block: models.User => Result): Result = found(services.Users.findByEmail(email), "user")(block)

  def list(): Action[AnyContent] = UserAction { (_, _) => Ok(Json.toJson(services.Users.all.map(_.toJson))) }

  def findById(id: UUID): Action[AnyContent] = UserAction { (_, _) => found(services.Users.get(id), "user")(u => Ok(u.toJson)) }

  def findByEmail(email: String): Action[AnyContent] = UserAction { (_, _) => user(email)(u => Ok(u.toJson)) }

  def getUser(): Action[AnyContent] = UserAction { (_, user) => Ok(user.toJson) }

  def updateName(id: UUID, firstName: String, lastName: String): Action[AnyContent] = UserAction { (_, _) =>
    found(services.Users.get(id), "user") { u => u.firstName = firstName; u.lastName = lastName; success }
  }

  def createNewListInUser(email: String, field: String, fieldList: List[String]): Action[AnyContent] = UserAction { (_, _) =>
    // += on the var Map replaces an existing list that has the same field name instead of merging
    // the two.
    user(email) { u => u.lists += field -> fieldList; success }
  }

  def addUserDatasetView(email: String, dataset: UUID): Action[AnyContent] = UserAction { (_, _) =>
    // Keeps viewed newest first with no repeats: viewing c with viewed [a, c, b] gives [c, a, b].
    user(email)(u => found(Datasets.get(dataset), "dataset") { _ => u.viewed = dataset :: u.viewed.filterNot(_ == dataset); success })
  }

  private def followable(id: UUID)(block: => Unit): Result =
    // A followee may be a user, space, collection or dataset; the by-name block, and with it the
    // follow or unfollow, runs only when one of the four stores holds the id.
    if (Seq(services.Users, Spaces, Collections, Datasets).exists(_.get(id).isDefined)) { block; success } else notFound("followee")

  def follow(followeeUUID: UUID): Action[AnyContent] = UserAction { (_, user) => followable(followeeUUID)(services.Users.follow(user, followeeUUID)) }

  def unfollow(followeeUUID: UUID): Action[AnyContent] = UserAction { (_, user) => followable(followeeUUID)(services.Users.unfollow(user, followeeUUID)) }
}
