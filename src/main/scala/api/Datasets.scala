/*
 * Assembles the dataset controller from the shared ApiController helpers and the file and metadata
 * traits. It adds creation, listing, field updates, creators, tags, comments, copying and
 * deletion. Reading actions go through readDataset and changing ones through editDataset, which
 * hand over the dataset after the 404 and 403 checks. The block then changes the dataset's fields
 * in place and answers success or the new id.
 */
package api

import models._
import play.api.libs.json._
import play.api.mvc._
import services.{Collections, Datasets, Files, Spaces, Users}

class Datasets extends ApiController with DatasetFiles with DatasetMetadata {
  private def answer(datasets: Seq[Dataset]): Result = Ok(Json.toJson(datasets.map(_.toJson)))

  private def create(request: Request[AnyContent], user: User, name: String, description: String, files: List[UUID]): Result =
    // Both optional body fields are resolved first: a `space` or `collection` that names nothing
    // answers 404 and no dataset is created.
    optional(request, "space", Spaces) { space =>
      optional(request, "collection", Collections) { collection =>
        val dataset = Datasets.add(Dataset(UUID.generate(), name, description, user.id, files = files, spaces = space.map(_.id).toList))
        // The collection link is made through Collections.addDataset after the dataset has been
        // added.
        collection.foreach(Collections.addDataset(_, dataset))
        Ok(Json.obj("id" -> dataset.id))
      }
    }

  def createDataset(): Action[AnyContent] = UserAction { (request, user) =>
    fields(request, "name", "description", "file_id") { case List(name, description, fileId) =>
      // The file_id must name an existing file (404 otherwise); the new dataset starts with it at
      // its top level.
      found(Files.get(UUID(fileId)), "file")(file => create(request, user, name, description, List(file.id)))
    }
  }

  def createEmptyDataset(): Action[AnyContent] = UserAction { (request, user) =>
    fields(request, "name", "description") { case List(name, description) => create(request, user, name, description, Nil) }
  }

  /** All its fields, with its top-level files as objects (no bytes). */
  def get(id: UUID): Action[AnyContent] =
    // The stored `files` ids are replaced by the file objects; ids with no file are dropped.
    readDataset(id)(d => Ok(d.toJson + ("files" -> Json.toJson(d.files.flatMap(Files.get).map(_.toJson)))))

  def list(title: Option[String], date: Option[String], limit: Int): Action[AnyContent] = UserAction { (_, _) =>
    filtered(Datasets.all, title, date, limit)(answer)
  }

  def listCanEdit(title: Option[String], date: Option[String], limit: Int): Action[AnyContent] = UserAction { (_, user) =>
    filtered(Datasets.all.filter(Spaces.canEdit(user, _)), title, date, limit)(answer)
  }

  private def byCollection(coll_id: UUID, inside: Boolean): Action[AnyContent] = UserAction { (_, _) =>
    // inside true keeps the datasets whose collections list holds the collection; false keeps all
    // the others.
    found(Collections.get(coll_id), "collection")(c => answer(Datasets.all.filter(_.collections.contains(c.id) == inside)))
  }

  def listInCollection(coll_id: UUID): Action[AnyContent] = byCollection(coll_id, inside = true)

  def listOutsideCollection(coll_id: UUID): Action[AnyContent] = byCollection(coll_id, inside = false)

  /** The author and the members of its spaces. */
  def users(id: UUID): Action[AnyContent] = readDataset(id) { d =>
    // The author comes first and distinct drops repeats, so an author who is also a space member
    // is listed once; ids with no user are skipped.
    Ok(Json.toJson((d.author :: d.spaces.flatMap(Spaces.get).flatMap(_.userRoles.keys)).distinct.flatMap(Users.get).map(_.toJson)))
  }

  def updateName(id: UUID): Action[AnyContent] = editDataset(id) { (request, _, d) =>
    fields(request, "name") { case List(name) => d.name = name; success }
  }

  def updateDescription(id: UUID): Action[AnyContent] = editDataset(id) { (request, _, d) =>
    fields(request, "description") { case List(description) => d.description = description; success }
  }

  def updateInformation(id: UUID): Action[AnyContent] = editDataset(id) { (request, _, d) =>
    fields(request, "name", "description") { case List(name, description) => d.name = name; d.description = description; success }
  }

  /** A license field that the body does not give keeps its current value. */
  def updateLicense(id: UUID): Action[AnyContent] = editDataset(id) { (request, _, d) =>
    // A key that is missing or holds the wrong JSON type gives the current value, because asOpt
    // yields None in both cases.
    def sent[T: Reads](key: String, current: T): T = (json(request) \ key).asOpt[T].getOrElse(current)
    val l = d.license
    d.license = License(sent("licenseType", l.licenseType), sent("rightsHolder", l.rightsHolder), sent("licenseText", l.licenseText),
      sent("licenseUrl", l.licenseUrl), sent("allowDownload", l.allowDownload))
    success
  }

  def updateAccess(id: UUID, aceess: String): Action[AnyContent] = editDataset(id) { (_, _, d) =>
    // Only these three values are accepted, compared case-sensitively.
    if (Seq("PUBLIC", "PRIVATE", "DEFAULT").contains(aceess)) { d.access = aceess; success }
    else error(BadRequest, "access must be PUBLIC, PRIVATE or DEFAULT")
  }

  def addCreator(id: UUID): Action[AnyContent] = editDataset(id) { (request, _, d) =>
    // Adding a creator who is already listed changes nothing.
    fields(request, "creator") { case List(creator) => d.creators = (d.creators :+ creator).distinct; success }
  }

  private def creatorOf(id: UUID, creator: String)(block: Dataset => Result): Action[AnyContent] =
    // 404 when the name is not among the creators, before the remove or move block runs.
    editDataset(id)((_, _, d) => if (d.creators.contains(creator)) block(d) else notFound("creator"))

  def removeCreator(id: UUID, creator: String): Action[AnyContent] = creatorOf(id, creator) { d =>
    d.creators = d.creators.filterNot(_ == creator); success
  }

  def moveCreator(id: UUID, creator: String, newPos: Int): Action[AnyContent] = creatorOf(id, creator) { d =>
    // newPos counts positions in the current list, creator included. Moving a in [a, b, c] to 2
    // gives [b, c] after the filter, then patch inserts a at 2: [b, c, a].
    if (newPos < 0 || newPos >= d.creators.size) error(BadRequest, s"newPos must be between 0 and ${d.creators.size - 1}")
    else { d.creators = d.creators.filterNot(_ == creator).patch(newPos, List(creator), 0); success }
  }

  /** The names of the body field `tags`, a non-empty array of strings. */
  private def tags(request: Request[AnyContent])(block: List[String] => Result): Result =
    (json(request) \ "tags").asOpt[List[String]].filter(_.nonEmpty).fold(error(BadRequest, "tags is required"))(block)

  def addTags(id: UUID): Action[AnyContent] = editDataset(id) { (request, user, d) =>
    // The names are handed to Datasets.addTags together with the user.
    tags(request) { names => Datasets.addTags(d, user, names); success }
  }

  def removeTag(id: UUID): Action[AnyContent] = editDataset(id) { (request, _, d) =>
    fields(request, "tag_id") { case List(name) =>
      // The field is named tag_id but is matched against tag names; every tag with that name is
      // removed.
      if (d.tags.exists(_.name == name)) { d.tags = d.tags.filterNot(_.name == name); success } else notFound("tag")
    }
  }

  def removeTags(id: UUID): Action[AnyContent] = editDataset(id) { (request, _, d) =>
    // Names that match no tag are ignored, so this never answers 404.
    tags(request) { names => d.tags = d.tags.filterNot(t => names.contains(t.name)); success }
  }

  def removeAllTags(id: UUID): Action[AnyContent] = editDataset(id) { (_, _, d) => d.tags = Nil; success }

  def getTags(id: UUID): Action[AnyContent] = readDataset(id)(d => Ok(Json.toJson(d.tags.map(_.toJson))))

  def comment(id: UUID): Action[AnyContent] = editDataset(id) { (request, user, d) =>
    fields(request, "text") { case List(text) =>
      // Commenting needs edit rights like the other changes; the new comment's id is returned.
      val comment = Comment(UUID.generate(), user.id, text)
      d.comments :+= comment
      Ok(Json.obj("id" -> comment.id))
    }
  }

  def follow(id: UUID): Action[AnyContent] = UserAction { (_, user) => found(Datasets.get(id), "dataset") { d => Users.follow(user, d.id); success } }

  def unfollow(id: UUID): Action[AnyContent] = UserAction { (_, user) => found(Datasets.get(id), "dataset") { d => Users.unfollow(user, d.id); success } }

  def addFileEvent(id: UUID, inFolder: Boolean, fileCount: Int): Action[AnyContent] = editDataset(id) { (_, user, d) =>
    // Records only an event with the count as given; no file is added here.
    d.events :+= Event(user.id, if (inFolder) "add_file_folder" else "add_file", Json.obj("fileCount" -> fileCount))
    success
  }

  /** A new dataset with the same fields and files (all at its top level), in that space only and in no collection. */
  def copyDatasetToSpace(datasetId: UUID, spaceId: UUID): Action[AnyContent] = readDataset(datasetId) { d =>
    found(Spaces.get(spaceId), "space") { s =>
      // allFiles flattens the folder tree into the top-level file list, which is why folders is
      // emptied; the case-class copy keeps every other field but gets a new id, creation time and
      // only the target space.
      val copy = d.copy(id = UUID.generate(), created = java.time.Instant.now, files = Datasets.allFiles(d).map(_.id), folders = Nil,
        collections = Nil, spaces = List(s.id))
      Ok(Json.obj("id" -> Datasets.add(copy).id))
    }
  }

  def deleteDataset(id: UUID): Action[AnyContent] = editDataset(id) { (_, _, d) => Datasets.delete(d); success }

  /**
   * Same as deleteDataset, but Datasets.delete is called with keepFiles set.
   */
  def detachAndDeleteDataset(id: UUID): Action[AnyContent] = editDataset(id) { (_, _, d) => Datasets.delete(d, keepFiles = true); success }
}
