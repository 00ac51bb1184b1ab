/*
 * Handles the folder tree inside a dataset. Every action first passes editDataset or readDataset,
 * and folder then requires the folder's datasetId to be that dataset, so a folder id from another
 * dataset answers 404. Folders hold child folder ids and file ids, and the dataset lists its
 * top-level folders, so each change updates both ends of a link.
 */
package api

import models._
import play.api.libs.json.Json
import play.api.mvc._

class Folders extends ApiController {
  import services.Folders.{folders, unlink}

  /** 404 unless the folder belongs to the dataset. */
  private def folder(d: Dataset, id: Option[UUID])(block: Folder => Result): Result =
    found(id.flatMap(services.Folders.get).filter(_.datasetId == d.id), "folder")(block)

  private def editFolder(datasetId: UUID, folderId: UUID)(block: (Request[AnyContent], Dataset, Folder) => Result): Action[AnyContent] =
    editDataset(datasetId)((request, _, d) => folder(d, Some(folderId))(block(request, d, _)))

  def deleteFolder(parentDatasetId: UUID, folderId: UUID): Action[AnyContent] = editFolder(parentDatasetId, folderId) { (_, d, f) =>
    // Lists the folder and every folder below it, the folder first.
    def tree(f: Folder): List[Folder] = f :: f.folders.flatMap(services.Folders.get).flatMap(tree)
    // The files are gathered before any folder leaves the map, while the sub-folders can still be
    // looked up.
    val files = services.Folders.allFiles(f)
    tree(f).foreach(t => services.Folders.map.remove(t.id))
    d.folders = d.folders.filterNot(_ == f.id)
    // A top-level folder has the dataset id as parentId, so this lookup finds no folder and only
    // the dataset's list above changes.
    services.Folders.get(f.parentId).foreach(p => p.folders = p.folders.filterNot(_ == f.id))
    services.Files.removeUnheld(files)
    success
  }

  def getAllFoldersByDatasetId(datasetId: UUID): Action[AnyContent] =
    readDataset(datasetId)(d => Ok(Json.toJson(folders(d).map(f => Json.obj("id" -> f.id, "name" -> f.name)))))

  def updateFolderName(parentDatasetId: UUID, folderId: UUID): Action[AnyContent] = editFolder(parentDatasetId, folderId) { (request, _, f) =>
    fields(request, "name") { case List(name) => f.name = name; success }
  }

  /** The parent is the dataset itself (parentId the dataset id) or one of its folders. */
  def createFolder(parentDatasetId: UUID): Action[AnyContent] = editDataset(parentDatasetId) { (request, _, d) =>
    fields(request, "name") { case List(name) =>
      val parentId = field(request, "parentId").map(UUID(_))
      def create(parent: UUID, parentType: String)(link: UUID => Unit): Result = {
        val f = services.Folders.add(Folder(UUID.generate(), name, d.id, parent, parentType))
        link(f.id)
        Ok(Json.obj("id" -> f.id))
      }
      field(request, "parentType") match {
        // parentType dataset is accepted only when parentId is the dataset's own id; a folder
        // parent must belong to this dataset.
        case Some("dataset") if parentId.contains(d.id) => create(d.id, "dataset")(id => d.folders :+= id)
        case Some("dataset") => error(BadRequest, "parentId must be the dataset id")
        case Some("folder") => folder(d, parentId)(p => create(p.id, "folder")(id => p.folders :+= id))
        case _ => error(BadRequest, "parentType must be dataset or folder")
      }
    }
  }

  def moveFileToDataset(datasetId: UUID, fromFolder: UUID, fileId: UUID): Action[AnyContent] = editFolder(datasetId, fromFolder) { (_, d, f) =>
    // Moves the file from this folder to the dataset's top level; 404 when the folder does not
    // hold it directly.
    if (f.files.contains(fileId)) { f.files = f.files.filterNot(_ == fileId); d.files :+= fileId; success } else notFound("file")
  }

  def moveFileBetweenFolders(datasetId: UUID, toFolder: UUID, fileId: UUID): Action[AnyContent] = editFolder(datasetId, toFolder) { (_, d, f) =>
    // unlink takes the file out of wherever it sits in the dataset; only when it reports the file
    // is it added to the target folder.
    if (unlink(d, fileId)) { f.files :+= fileId; success } else notFound("file")
  }
}

