package api

import models.UUID
import play.api.mvc._

/** The file, download and processing actions of api.Datasets. */
trait DatasetFiles extends ApiController {
  def getPreviews(id: UUID): Action[AnyContent] = notImplemented

  def reindex(id: UUID, recursive: Boolean): Action[AnyContent] = notImplemented

  def attachExistingFile(ds_id: UUID, file_id: UUID): Action[AnyContent] = notImplemented

  def datasetAllFilesList(id: UUID): Action[AnyContent] = notImplemented

  def detachFile(ds_id: UUID, file_id: UUID, ignoreNotFound: String): Action[AnyContent] = notImplemented

  def attachMultipleFiles(): Action[AnyContent] = notImplemented

  def isBeingProcessed(id: UUID): Action[AnyContent] = notImplemented

  def moveFileBetweenDatasets(datasetId: UUID, toDataset: UUID, fileId: UUID): Action[AnyContent] = notImplemented

  def uploadToDatasetFile(id: UUID): Action[AnyContent] = notImplemented

  def download(id: UUID, compression: Int): Action[AnyContent] = notImplemented

  def uploadToDatasetJSON(id: UUID): Action[AnyContent] = notImplemented

  def datasetFilesList(id: UUID): Action[AnyContent] = notImplemented

  def listMoveFileToDataset(file_id: UUID, title: Option[String], limit: Int): Action[AnyContent] = notImplemented
}
