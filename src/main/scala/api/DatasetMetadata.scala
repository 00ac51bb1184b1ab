package api

import models.UUID
import play.api.mvc._

/** The metadata, search, RDF and dump actions of api.Datasets. */
trait DatasetMetadata extends ApiController {
  def getRDFURLsForDataset(id: UUID): Action[AnyContent] = notImplemented

  def getRDFUserMetadata(id: UUID, mappingNum: String): Action[AnyContent] = notImplemented

  def searchDatasetsGeneralMetadata(): Action[AnyContent] = notImplemented

  def removeMetadataJsonLD(id: UUID, extractor: Option[String]): Action[AnyContent] = notImplemented

  def dumpDatasetGroupings(): Action[AnyContent] = notImplemented

  def getMetadataDefinitions(id: UUID, space: Option[String]): Action[AnyContent] = notImplemented

  def addMetadata(id: UUID): Action[AnyContent] = notImplemented

  def searchDatasetsUserMetadata(): Action[AnyContent] = notImplemented

  def addUserMetadata(id: UUID): Action[AnyContent] = notImplemented

  def addMetadataJsonLD(id: UUID): Action[AnyContent] = notImplemented

  def getXMLMetadataJSON(id: UUID): Action[AnyContent] = notImplemented

  def getMetadataJsonLD(id: UUID, extractor: Option[String]): Action[AnyContent] = notImplemented

  def getTechnicalMetadataJSON(id: UUID): Action[AnyContent] = notImplemented

  def dumpDatasetsMetadata(): Action[AnyContent] = notImplemented

  def getUserMetadataJSON(id: UUID): Action[AnyContent] = notImplemented
}
