import models.UUID
import play.api.libs.json.{JsObject, JsValue, Json}
import play.api.mvc._

/** Requests through the ref classes, as the server makes them. */
object TestRequests {
  def user(): String = s"u${java.util.UUID.randomUUID}@test.org"
  def run(ref: HandlerRef[_], as: String, body: AnyContent = AnyContentAsEmpty): Result = Example.run(ref, body, as)
  def js(o: JsObject): AnyContent = AnyContentAsJson(o)
  def json(r: Result): JsValue = Json.parse(r.body)
  def id(r: Result): UUID = UUID((json(r) \ "id").as[String])
}
