/*
 * Serves the JSON collection endpoints. Each action runs inside UserAction and looks the
 * collection up through read (404) or edit (404, then 403 via Spaces.canEdit), then changes the
 * fields of the shared model objects in place. Parent and child links are kept on both sides, so
 * attach, remove and delete steps update the collection and the other end together. The listing
 * actions pass a candidate list through the trait's filtered for the title, date and limit
 * filters. Download and reindex walk the child tree recursively.
 */
package api

import models._
import play.api.libs.json.Json
import play.api.mvc._
import services.{Datasets, Previews, SearchIndex, Spaces}

class Collections extends ApiController {
  private def all: List[Collection] = services.Collections.all
  private def get(id: UUID): Option[Collection] = services.Collections.get(id)
  private def read(id: UUID)(block: Collection => Result): Result = found(get(id), "collection")(block)
  private def edit(user: User, id: UUID)(block: Collection => Result): Result = editable(user, get(id), "collection")(block)
  private def space(id: UUID)(block: Space => Result): Result = found(Spaces.get(id), "space")(block)
  private def answer(items: Seq[Collection]): Result = Ok(Json.toJson(items.map(_.toJson)))
  private def canEdit(user: User): List[Collection] = all.filter(Spaces.canEdit(user, _))
  /**
   * Gives the direct children first, then the descendants of each child in turn; for A with child
   * B and B with child C it gives [B, C]. Ids that name no collection stay in the list but are not
   * walked.
   */
  private def descendants(c: Collection): List[UUID] = c.children ++ c.children.flatMap(get).flatMap(descendants)

  /** A new collection by the user, in the optional `space` of the body, under the optional parent. */
  private def create(request: Request[AnyContent], user: User, name: String, description: String, parent: Option[Collection]): Result =
    // A `space` field that names no space answers 404 before anything is stored; without the field
    // the collection gets no space.
    optional(request, "space", Spaces) { space =>
      val c = services.Collections.add(Collection(UUID.generate(), name, description, user.id,
        parents = parent.map(_.id).toList, spaces = space.map(_.id).toList))
      // The parent link is written on both sides: the new collection lists the parent in parents,
      // and here the parent gains the child.
      parent.foreach(p => p.children :+= c.id)
      Ok(Json.obj("id" -> c.id))
    }

  def createCollection(): Action[AnyContent] = UserAction { (request, user) =>
    // fields has already checked both keys, so the list always has two entries and the pattern
    // matches.
    fields(request, "name", "description") { case List(name, description) => create(request, user, name, description, None) }
  }

  def createCollectionWithParent(): Action[AnyContent] = UserAction { (request, user) =>
    fields(request, "name", "description", "parentId") { case List(name, description, parentId) =>
      // The parent must exist and be editable by the user (404, then 403); only then is the new
      // collection created under it.
      editable(user, get(UUID(parentId)), "parent collection")(p => create(request, user, name, description, Some(p)))
    }
  }

  def getCollection(coll_id: UUID): Action[AnyContent] = UserAction { (_, _) => read(coll_id)(c => Ok(c.toJson)) }

  /** Deletes the collection; its datasets and children stay, the links to it go. */
  def removeCollection(coll_id: UUID): Action[AnyContent] = UserAction { (_, user) =>
    edit(user, coll_id) { c =>
      // Every other collection drops the id from its parents and children, so no link points at
      // the removed one; the children themselves stay as collections.
      all.foreach { o => o.parents = o.parents.filterNot(_ == c.id); o.children = o.children.filterNot(_ == c.id) }
      Datasets.all.foreach(d => d.collections = d.collections.filterNot(_ == c.id))
      Previews.all.filter(_.collection.contains(c.id)).foreach(_.collection = None)
      services.Users.forget(c.id)
      // Taken out of the store map last, after the references to it have been cleared.
      services.Collections.map.remove(c.id)
      success
    }
  }

  def updateCollectionName(coll_id: UUID): Action[AnyContent] = UserAction { (request, user) =>
    // The collection is checked before the body, so an unknown or read-only collection answers 404
    // or 403 before a missing name gives 400.
    edit(user, coll_id)(c => fields(request, "name") { case List(name) => c.name = name; success })
  }

  def updateCollectionDescription(coll_id: UUID): Action[AnyContent] = UserAction { (request, user) =>
    edit(user, coll_id)(c => fields(request, "description") { case List(description) => c.description = description; success })
  }

  def list(title: Option[String], date: Option[String], limit: Int): Action[AnyContent] = UserAction { (_, _) =>
    filtered(all, title, date, limit)(answer)
  }

  def listCanEdit(title: Option[String], date: Option[String], limit: Int): Action[AnyContent] = UserAction { (_, user) =>
    filtered(canEdit(user), title, date, limit)(answer)
  }

  def getAllCollections(limit: Int, showAll: Boolean): Action[AnyContent] = UserAction { (_, user) =>
    // showAll picks every collection, otherwise only those the user may edit; only the limit and
    // the newest-first order apply here.
    filtered(if (showAll) all else canEdit(user), None, None, limit)(answer)
  }

  def getTopLevelCollections(): Action[AnyContent] = UserAction { (_, _) => answer(all.filter(_.parents.isEmpty)) }

  /**
   * Keeps the collections that have at least one root space.
   */
  def getRootCollections(): Action[AnyContent] = UserAction { (_, _) => answer(all.filter(_.rootSpaces.nonEmpty)) }

  /** Collections the user may edit that are not the current one, its parents or its descendants. */
  def listPossibleParents(currentCollectionId: String, title: Option[String], date: Option[String], limit: Int): Action[AnyContent] =
    UserAction { (_, user) =>
      read(UUID(currentCollectionId)) { c =>
        // Picking any of these as parent would make the collection its own ancestor or repeat a
        // link; for B with parent A and child C the list is [B, A, C].
        val excluded = c.id :: c.parents ++ descendants(c)
        filtered(canEdit(user).filterNot(p => excluded.contains(p.id)), title, date, limit)(answer)
      }
    }

  def addDatasetToCollectionOptions(ds_id: UUID, title: Option[String], date: Option[String], limit: Int): Action[AnyContent] =
    UserAction { (_, user) =>
      // Only editable collections that do not already hold the dataset are offered.
      found(Datasets.get(ds_id), "dataset")(d => filtered(canEdit(user).filterNot(_.datasets.contains(d.id)), title, date, limit)(answer))
    }

  /** Refused (400) when the sub-collection is the collection itself or one of its ancestors. */
  def attachSubCollection(coll_id: UUID, sub_coll_id: UUID): Action[AnyContent] = UserAction { (_, user) =>
    edit(user, coll_id) { c =>
      found(get(sub_coll_id), "sub-collection") { sub =>
        // Cycle check: with A above B, attaching A under B is refused because B is among A's
        // descendants. distinct keeps a repeated attach from adding a second link.
        if (sub.id == c.id || descendants(sub).contains(c.id)) error(BadRequest, "a collection cannot be under itself")
        else { c.children = (c.children :+ sub.id).distinct; sub.parents = (sub.parents :+ c.id).distinct; success }
      }
    }
  }

  def removeSubCollection(coll_id: UUID, sub_coll_id: UUID, ignoreNotFound: String): Action[AnyContent] = UserAction { (_, user) =>
    edit(user, coll_id) { c =>
      // Membership is judged by the parent's children list only; with ignoreNotFound "True" a
      // missing link still answers success.
      if (!c.children.contains(sub_coll_id)) missing(ignoreNotFound, "sub-collection")
      else {
        c.children = c.children.filterNot(_ == sub_coll_id)
        // The child may no longer exist; then only the parent's side is cleaned.
        get(sub_coll_id).foreach(sub => sub.parents = sub.parents.filterNot(_ == c.id))
        success
      }
    }
  }

  /**
   * Child ids that name no collection are dropped by flatMap.
   */
  def getChildCollections(coll_id: UUID): Action[AnyContent] = UserAction { (_, _) => read(coll_id)(c => answer(c.children.flatMap(get))) }

  def getChildCollectionIds(coll_id: UUID): Action[AnyContent] = UserAction { (_, _) => read(coll_id)(c => Ok(Json.toJson(c.children))) }

  def getParentCollections(coll_id: UUID): Action[AnyContent] = UserAction { (_, _) => read(coll_id)(c => answer(c.parents.flatMap(get))) }

  def getParentCollectionIds(coll_id: UUID): Action[AnyContent] = UserAction { (_, _) => read(coll_id)(c => Ok(Json.toJson(c.parents))) }

  def attachDataset(coll_id: UUID, ds_id: UUID): Action[AnyContent] = UserAction { (_, user) =>
    // The dataset must exist (404); the link itself is made by Collections.addDataset.
    edit(user, coll_id)(c => found(Datasets.get(ds_id), "dataset") { d => services.Collections.addDataset(c, d); success })
  }

  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String): Action[AnyContent] = UserAction { (_, user) =>
    edit(user, coll_id) { c =>
      // With ignoreNotFound "True" a dataset that is not in the collection still answers success.
      if (!c.datasets.contains(ds_id)) missing(ignoreNotFound, "dataset")
      else {
        c.datasets = c.datasets.filterNot(_ == ds_id)
        Datasets.get(ds_id).foreach(d => d.collections = d.collections.filterNot(_ == c.id))
        success
      }
    }
  }

  def setRootSpace(coll_id: UUID, spaceId: UUID): Action[AnyContent] = UserAction { (_, user) =>
    // A root space is also added to spaces, so each root space is one of the collection's spaces;
    // distinct makes a repeat harmless.
    edit(user, coll_id)(c => space(spaceId) { s => c.spaces = (c.spaces :+ s.id).distinct; c.rootSpaces = (c.rootSpaces :+ s.id).distinct; success })
  }

  def unsetRootSpace(coll_id: UUID, spaceId: UUID): Action[AnyContent] = UserAction { (_, user) =>
    // Only the root mark goes; the space stays in spaces.
    edit(user, coll_id)(c => space(spaceId) { s => c.rootSpaces = c.rootSpaces.filterNot(_ == s.id); success })
  }

  def removeFromSpaceAllowed(coll_id: UUID, space_id: UUID): Action[AnyContent] = UserAction { (_, user) =>
    // Answers a flag, not an error: true only when the collection is in that space and the user
    // may edit the collection.
    read(coll_id)(c => space(space_id)(s => Ok(Json.obj("allowed" -> (c.spaces.contains(s.id) && Spaces.canEdit(user, c))))))
  }

  def attachPreview(c_id: UUID, p_id: UUID): Action[AnyContent] = UserAction { (_, user) =>
    // The preview points at the collection and the collection lists the preview; distinct avoids a
    // duplicate entry.
    edit(user, c_id)(c => found(Previews.get(p_id), "preview") { p => p.collection = Some(c.id); c.previews = (c.previews :+ p.id).distinct; success })
  }

  /** The files of its datasets under `<prefix><collection name>/`, then those of its child collections under that. */
  private def entries(c: Collection, prefix: String): List[(String, Array[Byte])] = {
    val path = s"$prefix${c.name}/"
    // For collection A with child B, the datasets of A are zipped with the prefix "A/" and those
    // of B with "A/B/".
    c.datasets.flatMap(Datasets.get).flatMap(Datasets.zipEntries(_, path)) ++ c.children.flatMap(get).flatMap(entries(_, path))
  }

  def download(id: UUID, compression: Int): Action[AnyContent] = UserAction { (_, _) =>
    // The download starts with an empty prefix, so every entry starts with the collection's own
    // name.
    read(id)(c => zip(c.name, entries(c, ""), compression))
  }

  private def index(c: Collection, recursive: Boolean): Unit = {
    SearchIndex.index("collection", c.id, c.toJson)
    if (recursive) {
      // Datasets are indexed without recursion here, while the child collections carry the
      // recursive flag down the tree.
      c.datasets.flatMap(Datasets.get).foreach(Datasets.index(_, recursive = false))
      c.children.flatMap(get).foreach(index(_, recursive))
    }
  }

  def reindex(coll_id: UUID, recursive: Boolean): Action[AnyContent] = UserAction { (_, _) => read(coll_id) { c => index(c, recursive); success } }

  def follow(id: UUID): Action[AnyContent] = UserAction { (_, user) => read(id) { c => services.Users.follow(user, c.id); success } }

  def unfollow(id: UUID): Action[AnyContent] = UserAction { (_, user) => read(id) { c => services.Users.unfollow(user, c.id); success } }
}
