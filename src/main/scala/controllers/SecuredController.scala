package controllers

import models.User
import play.api.libs.json.Json
import play.api.mvc._

trait SecuredController extends Controller {
  /** Runs the action for the signed-in user; without one it answers 401. */
  def UserAction(block: (Request[AnyContent], User) => Result): Action[AnyContent] = Action { request =>
    services.Users.current(request).fold(Unauthorized(Json.obj("status" -> "error", "message" -> "Not signed in")))(block(request, _))
  }

  /** The values of a field of a URL-encoded form. */
  def formValues(request: Request[AnyContent], key: String): Seq[String] = request.body.asFormUrlEncoded.flatMap(_.get(key)).getOrElse(Nil)

  /** The first value of a form field, trimmed; "" when absent. */
  def formValue(request: Request[AnyContent], key: String): String = formValues(request, key).headOption.getOrElse("").trim
}
