package api

import models.UUID
import play.api.mvc._

class Selected extends ApiController {
  def clearAll(): Action[AnyContent] = notImplemented

  def downloadAll(): Action[AnyContent] = notImplemented

  def remove(): Action[AnyContent] = notImplemented

  def deleteAll(): Action[AnyContent] = notImplemented

  def add(): Action[AnyContent] = notImplemented

  def get(): Action[AnyContent] = notImplemented

  def tagAll(tags: List[String]): Action[AnyContent] = notImplemented

}
