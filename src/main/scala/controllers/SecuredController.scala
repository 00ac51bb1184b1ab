package controllers

import models.User
import play.api.libs.json.Json
import play.api.mvc._

trait SecuredController extends Controller {
  /** Runs the action for the signed-in user; without one it answers 401. */
  def UserAction(block: (Request[AnyContent], User) => Result): Action[AnyContent] = Action { request =>
    services.Users.current(request).fold(Unauthorized(Json.obj("status" -> "error", "message" -> "Not signed in")))(block(request, _))
  }
}
