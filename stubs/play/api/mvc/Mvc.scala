// Stand-in for the Play 2.2 request, action and result API (play.api.mvc): only the members that this project calls.
package play.api.mvc

import java.nio.charset.StandardCharsets.UTF_8
import play.api.libs.json.{JsValue, Json}
import play.api.templates.Html
import play.core.Router.HandlerDef

trait Handler

trait Action[A] extends Handler {
  /**
   * Returns the result directly, unlike Play 2.2, where an action's apply gives a Future of the
   * result.
   */
  def apply(request: Request[A]): Result
}

object Action {
  def apply(block: Request[AnyContent] => Result): Action[AnyContent] = new Action[AnyContent] {
    def apply(request: Request[AnyContent]): Result = block(request)
  }
}

/** Pairs an action with its route; the action is built when `handler` is read. */
class HandlerRef[T](callValue: => T, val handlerDef: HandlerDef) {
  def handler: T = callValue
}

/**
 * Here the session is a plain map and the request has no headers or cookies, unlike Play 2.2,
 * where the session is a Session object.
 */
case class Request[A](method: String, path: String, body: A, session: Map[String, String] = Map.empty)

case class FilePart(filename: String, contentType: Option[String], bytes: Array[Byte])

case class MultipartFormData(files: Seq[FilePart])

sealed trait AnyContent {
  def asJson: Option[JsValue] = None
  def asFormUrlEncoded: Option[Map[String, Seq[String]]] = None
  def asMultipartFormData: Option[MultipartFormData] = None
}
case object AnyContentAsEmpty extends AnyContent
case class AnyContentAsJson(json: JsValue) extends AnyContent { override def asJson = Some(json) }
case class AnyContentAsFormUrlEncoded(data: Map[String, Seq[String]]) extends AnyContent { override def asFormUrlEncoded = Some(data) }
case class AnyContentAsMultipartFormData(data: MultipartFormData) extends AnyContent { override def asMultipartFormData = Some(data) }

case class Result(status: Int, body: Array[Byte], contentType: String, headers: Map[String, String] = Map.empty) {
  def as(contentType: String): Result = copy(contentType = contentType)
  def withHeaders(headers: (String, String)*): Result = copy(headers = this.headers ++ headers)
}

class Status(code: Int) {
  def apply(json: JsValue): Result = Result(code, Json.stringify(json).getBytes(UTF_8), "application/json")
  def apply(text: String): Result = Result(code, text.getBytes(UTF_8), "text/plain; charset=utf-8")
  def apply(html: Html): Result = Result(code, html.body.getBytes(UTF_8), "text/html; charset=utf-8")
  def apply(bytes: Array[Byte]): Result = Result(code, bytes, "application/octet-stream")
}

trait Results {
  val Ok = new Status(200)
  val BadRequest = new Status(400)
  val Unauthorized = new Status(401)
  val Forbidden = new Status(403)
  val NotFound = new Status(404)
  def Redirect(url: String): Result = Result(303, Array.empty, "", Map("Location" -> url))
}

trait Controller extends Results
