package api

import models.UUID
import play.api.mvc._

class Datasets extends ApiController with DatasetFiles with DatasetMetadata {
  def detachAndDeleteDataset(id: UUID): Action[AnyContent] = notImplemented

  def removeTag(id: UUID): Action[AnyContent] = notImplemented

  def updateLicense(id: UUID): Action[AnyContent] = notImplemented

  def addFileEvent(id: UUID, inFolder: Boolean, fileCount: Int): Action[AnyContent] = notImplemented

  def moveCreator(id: UUID, creator: String, newPos: Int): Action[AnyContent] = notImplemented

  def listInCollection(coll_id: UUID): Action[AnyContent] = notImplemented

  def addCreator(id: UUID): Action[AnyContent] = notImplemented

  def users(id: UUID): Action[AnyContent] = notImplemented

  def removeTags(id: UUID): Action[AnyContent] = notImplemented

  def removeAllTags(id: UUID): Action[AnyContent] = notImplemented

  def copyDatasetToSpace(datasetId: UUID, spaceId: UUID): Action[AnyContent] = notImplemented

  def get(id: UUID): Action[AnyContent] = notImplemented

  def createDataset(): Action[AnyContent] = notImplemented

  def listCanEdit(title: Option[String], date: Option[String], limit: Int): Action[AnyContent] = notImplemented

  def addTags(id: UUID): Action[AnyContent] = notImplemented

  def removeCreator(id: UUID, creator: String): Action[AnyContent] = notImplemented

  def createEmptyDataset(): Action[AnyContent] = notImplemented

  def getTags(id: UUID): Action[AnyContent] = notImplemented

  def updateName(id: UUID): Action[AnyContent] = notImplemented

  def comment(id: UUID): Action[AnyContent] = notImplemented

  def list(title: Option[String], date: Option[String], limit: Int): Action[AnyContent] = notImplemented

  def updateAccess(id: UUID, aceess: String): Action[AnyContent] = notImplemented

  def updateDescription(id: UUID): Action[AnyContent] = notImplemented

  def updateInformation(id: UUID): Action[AnyContent] = notImplemented

  def deleteDataset(id: UUID): Action[AnyContent] = notImplemented

  def unfollow(id: UUID): Action[AnyContent] = notImplemented

  def follow(id: UUID): Action[AnyContent] = notImplemented

  def listOutsideCollection(coll_id: UUID): Action[AnyContent] = notImplemented
}
