/*
 * Provides the file actions mixed into the dataset controller. Each one reaches its dataset
 * through readDataset or editDataset from ApiController, then reads or rewrites the dataset's
 * files list, which holds the top-level files, or works on every file through allFiles. Uploads
 * create files with Files.store and append their ids, while attach adds ids of files that already
 * exist.
 */
package api

import models._
import play.api.libs.json.Json
import play.api.mvc._
import services.{ExtractionBus, Files, Previews, Spaces}
import services.Datasets.allFiles

/** The file, download and processing actions of api.Datasets. */
trait DatasetFiles extends ApiController {
  private def fileList(files: List[File]): Result = Ok(Json.toJson(files.map(_.toJson)))

  /**
   * Appends the ids and removes duplicates, so attaching a file that is already at the top level
   * leaves the list unchanged.
   */
  private def attach(d: Dataset, ids: Seq[UUID]): Result = { d.files = (d.files ++ ids).distinct; success }

  /** Stores each (filename, content type, bytes) as a new file at the dataset's top level. */
  private def store(user: User, d: Dataset, files: Seq[(String, String, Array[Byte])]): Result = {
    val ids = files.map { case (name, contentType, bytes) => Files.store(name, contentType, bytes, user, d).id }
    // The append runs under the dataset's monitor, so two uploads that both go through store
    // cannot interleave their read and write of files.
    d.synchronized(d.files ++= ids)
    Ok(Json.obj("ids" -> ids))
  }

  def getPreviews(id: UUID): Action[AnyContent] = readDataset(id) { d =>
    Ok(Json.toJson(allFiles(d).map(f => Json.obj("file_id" -> f.id, "previews" ->
      Previews.all.filter(_.file.contains(f.id)).map(p => Json.obj("id" -> p.id, "contentType" -> p.contentType))))))
  }

  def reindex(id: UUID, recursive: Boolean): Action[AnyContent] = readDataset(id) { d => services.Datasets.index(d, recursive); success }

  def attachExistingFile(ds_id: UUID, file_id: UUID): Action[AnyContent] = editDataset(ds_id) { (_, _, d) =>
    found(Files.get(file_id), "file")(f => attach(d, List(f.id)))
  }

  def datasetAllFilesList(id: UUID): Action[AnyContent] = readDataset(id)(d => fileList(allFiles(d)))

  def detachFile(ds_id: UUID, file_id: UUID, ignoreNotFound: String): Action[AnyContent] = editDataset(ds_id) { (_, _, d) =>
    if (services.Folders.unlink(d, file_id)) success else missing(ignoreNotFound, "file")
  }

  def attachMultipleFiles(): Action[AnyContent] = UserAction { (request, user) =>
    fields(request, "dataset") { case List(dataset) =>
      editable(user, services.Datasets.get(UUID(dataset)), "dataset") { d =>
        val ids = (json(request) \ "files").asOpt[List[String]].getOrElse(Nil).map(UUID(_))
        // Every id must name a file before any is attached: one unknown id answers 404 and
        // attaches nothing. A missing `files` array attaches nothing and answers success.
        if (ids.forall(Files.get(_).isDefined)) attach(d, ids) else notFound("file")
      }
    }
  }

  def isBeingProcessed(id: UUID): Action[AnyContent] =
    readDataset(id)(d => Ok(Json.obj("isBeingProcessed" -> allFiles(d).exists(f => ExtractionBus.isPending(f.id)))))

  def moveFileBetweenDatasets(datasetId: UUID, toDataset: UUID, fileId: UUID): Action[AnyContent] = editDataset(datasetId) { (_, user, from) =>
    // The file is taken off the source first; only when that unlink reports it was found is it
    // added to the target's top level.
    editable(user, services.Datasets.get(toDataset), "dataset")(to => if (services.Folders.unlink(from, fileId)) attach(to, List(fileId)) else notFound("file"))
  }

  def uploadToDatasetFile(id: UUID): Action[AnyContent] = editDataset(id) { (request, user, d) =>
    // A body that is not multipart or has no file part answers 400; a part without a content type
    // is stored as application/octet-stream.
    request.body.asMultipartFormData.map(_.files).filter(_.nonEmpty).fold(error(BadRequest, "a file part is required"))(parts =>
      store(user, d, parts.map(p => (p.filename, p.contentType.getOrElse("application/octet-stream"), p.bytes))))
  }

  def download(id: UUID, compression: Int): Action[AnyContent] =
    readDataset(id)(d => zip(d.name, services.Datasets.zipEntries(d), compression))

  /** Reads every URL first: one unreadable URL stores nothing. */
  def uploadToDatasetJSON(id: UUID): Action[AnyContent] = editDataset(id) { (request, user, d) =>
    (json(request) \ "urls").asOpt[List[String]].filter(_.nonEmpty).fold(error(BadRequest, "urls is required")) { urls =>
      // Any exception while opening or reading a URL fails the whole Try, so store runs only when
      // every URL was read. The filename is the last path segment: a path /data/b.csv gives b.csv.
      scala.util.Try(urls.map { url =>
        val connection = new java.net.URL(url).openConnection
        val in = connection.getInputStream
        try (connection.getURL.getPath.split('/').lastOption.getOrElse(""), Option(connection.getContentType).getOrElse("application/octet-stream"), in.readAllBytes)
        finally in.close()
      }).fold(e => error(BadRequest, s"cannot read URL: ${e.getMessage}"), store(user, d, _))
    }
  }

  /**
   * Only top-level files, unlike datasetAllFilesList, which uses allFiles.
   */
  def datasetFilesList(id: UUID): Action[AnyContent] = readDataset(id)(d => fileList(d.files.flatMap(Files.get)))

  def listMoveFileToDataset(file_id: UUID, title: Option[String], limit: Int): Action[AnyContent] = UserAction { (_, user) =>
    found(Files.get(file_id), "file") { f =>
      // Offers editable datasets that do not yet hold the file anywhere; only the title filter and
      // the limit apply.
      filtered(services.Datasets.all.filter(d => Spaces.canEdit(user, d) && !allFiles(d).exists(_.id == f.id)), title, None, limit)(ds =>
        Ok(Json.toJson(ds.map(_.toJson))))
    }
  }
}
