package api

import models.UUID
import play.api.mvc._

class Folders extends ApiController {
  def deleteFolder(parentDatasetId: UUID, folderId: UUID): Action[AnyContent] = notImplemented

  def getAllFoldersByDatasetId(datasetId: UUID): Action[AnyContent] = notImplemented

  def updateFolderName(parentDatasetId: UUID, folderId: UUID): Action[AnyContent] = notImplemented

  def createFolder(parentDatasetId: UUID): Action[AnyContent] = notImplemented

  def moveFileToDataset(datasetId: UUID, fromFolder: UUID, fileId: UUID): Action[AnyContent] = notImplemented

  def moveFileBetweenFolders(datasetId: UUID, toFolder: UUID, fileId: UUID): Action[AnyContent] = notImplemented

}
