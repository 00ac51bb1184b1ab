package controllers

import models.UUID
import play.api.mvc._

class Spaces extends SecuredController {
  def updateExtractors(id: UUID): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def getSpace(id: UUID, size: Int, direction: String): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def followingSpaces(index: Int, size: Int, mode: String): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def inviteToSpace(id: UUID): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def submit(): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def selectExtractors(id: UUID): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def manageUsers(id: UUID): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def stagingArea(id: UUID, index: Int, limit: Int): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def newSpace(): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def updateSpace(id: UUID): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def addRequest(id: UUID): Action[AnyContent] = Action(Status(501)("Not implemented"))

  def list(when: String, date: String, size: Int, mode: String, owner: Option[String], showAll: Boolean, showPublic: Boolean, onlyTrial: Boolean, showOnlyShared: Boolean): Action[AnyContent] = Action(Status(501)("Not implemented"))

}
