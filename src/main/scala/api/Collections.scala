package api

import models.UUID
import play.api.mvc._

class Collections extends ApiController {
  def getParentCollections(coll_id: UUID): Action[AnyContent] = notImplemented

  def createCollection(): Action[AnyContent] = notImplemented

  def reindex(coll_id: UUID, recursive: Boolean): Action[AnyContent] = notImplemented

  def removeFromSpaceAllowed(coll_id: UUID, space_id: UUID): Action[AnyContent] = notImplemented

  def attachSubCollection(coll_id: UUID, sub_coll_id: UUID): Action[AnyContent] = notImplemented

  def createCollectionWithParent(): Action[AnyContent] = notImplemented

  def getChildCollectionIds(coll_id: UUID): Action[AnyContent] = notImplemented

  def updateCollectionName(coll_id: UUID): Action[AnyContent] = notImplemented

  def updateCollectionDescription(coll_id: UUID): Action[AnyContent] = notImplemented

  def removeSubCollection(coll_id: UUID, sub_coll_id: UUID, ignoreNotFound: String): Action[AnyContent] = notImplemented

  def unsetRootSpace(coll_id: UUID, spaceId: UUID): Action[AnyContent] = notImplemented

  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String): Action[AnyContent] = notImplemented

  def addDatasetToCollectionOptions(ds_id: UUID, title: Option[String], date: Option[String], limit: Int): Action[AnyContent] = notImplemented

  def attachPreview(c_id: UUID, p_id: UUID): Action[AnyContent] = notImplemented

  def getChildCollections(coll_id: UUID): Action[AnyContent] = notImplemented

  def removeCollection(coll_id: UUID): Action[AnyContent] = notImplemented

  def listCanEdit(title: Option[String], date: Option[String], limit: Int): Action[AnyContent] = notImplemented

  def getAllCollections(limit: Int, showAll: Boolean): Action[AnyContent] = notImplemented

  def getTopLevelCollections(): Action[AnyContent] = notImplemented

  def getCollection(coll_id: UUID): Action[AnyContent] = notImplemented

  def setRootSpace(coll_id: UUID, spaceId: UUID): Action[AnyContent] = notImplemented

  def download(id: UUID, compression: Int): Action[AnyContent] = notImplemented

  def getRootCollections(): Action[AnyContent] = notImplemented

  def listPossibleParents(currentCollectionId: String, title: Option[String], date: Option[String], limit: Int): Action[AnyContent] = notImplemented

  def attachDataset(coll_id: UUID, ds_id: UUID): Action[AnyContent] = notImplemented

  def list(title: Option[String], date: Option[String], limit: Int): Action[AnyContent] = notImplemented

  def getParentCollectionIds(coll_id: UUID): Action[AnyContent] = notImplemented

  def unfollow(id: UUID): Action[AnyContent] = notImplemented

  def follow(id: UUID): Action[AnyContent] = notImplemented

}
