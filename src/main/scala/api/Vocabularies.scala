package api

import models.UUID
import play.api.mvc._

class Vocabularies extends ApiController {
  def getPublicVocabularies: Action[AnyContent] = notImplemented

  def createVocabularyFromJson(isPublic: Boolean): Action[AnyContent] = notImplemented

  def createVocabularyFromForm: Action[AnyContent] = notImplemented

  def get(vocab_id: UUID): Action[AnyContent] = notImplemented

  def getByNameAndAuthor(name: String): Action[AnyContent] = notImplemented

  def list: Action[AnyContent] = notImplemented

  def editVocabulary(vocab_id: UUID): Action[AnyContent] = notImplemented

  def getByName(name: String): Action[AnyContent] = notImplemented

  def addToSpace(vocab_id: UUID, space_id: UUID): Action[AnyContent] = notImplemented

  def removeFromSpace(vocab_id: UUID, space_id: UUID): Action[AnyContent] = notImplemented

  def getByAuthor: Action[AnyContent] = notImplemented

}
