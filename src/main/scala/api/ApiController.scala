package api

import java.time.Instant
import models._
import play.api.libs.json._
import play.api.mvc._

/** What the JSON controllers share: answers, request fields, lookups and the list filters. */
trait ApiController extends controllers.SecuredController {
  def success: Result = Ok(Json.obj("status" -> "success"))
  def error(status: Status, message: String): Result = status(Json.obj("status" -> "error", "message" -> message))
  def notFound(what: String): Result = error(NotFound, s"$what not found")

  /** 404 when the id names nothing. */
  def found[T](item: Option[T], what: String)(block: T => Result): Result = item.fold(notFound(what))(block)

  /** The item that the optional body field `key` names: None when the field is not given, 404 when it names nothing. */
  def optional[T <: Model](request: Request[AnyContent], key: String, store: services.Store[T])(block: Option[T] => Result): Result =
    field(request, key).fold(block(None))(id => found(store.get(UUID(id)), key)(item => block(Some(item))))

  /** 404 when the id names nothing, 403 when the user may not edit it. */
  def editable[T <: Shared](user: User, item: Option[T], what: String)(block: T => Result): Result =
    found(item, what)(i => if (services.Spaces.canEdit(user, i)) block(i) else error(Forbidden, s"Not allowed to edit this $what"))

  /** An action on the dataset that the id names (404 when none). */
  def readDataset(id: UUID)(block: Dataset => Result): Action[AnyContent] =
    UserAction { (_, _) => found(services.Datasets.get(id), "dataset")(block) }

  /** An action on the dataset that the id names, when the signed-in user may edit it (404, then 403). */
  def editDataset(id: UUID)(block: (Request[AnyContent], User, Dataset) => Result): Action[AnyContent] =
    UserAction { (request, user) => editable(user, services.Datasets.get(id), "dataset")(block(request, user, _)) }

  /** `ignoreNotFound` "True" answers success when the thing to remove is not there, anything else 404. */
  def missing(ignoreNotFound: String, what: String): Result = if (ignoreNotFound == "True") success else notFound(what)

  def json(request: Request[AnyContent]): JsValue = request.body.asJson.getOrElse(JsNull)

  /** A non-empty string field of the JSON body. */
  def field(request: Request[AnyContent], key: String): Option[String] =
    (json(request) \ key).asOpt[String].map(_.trim).filter(_.nonEmpty)

  /** The required fields of the JSON body, in order; 400 names the first missing one. */
  def fields(request: Request[AnyContent], keys: String*)(block: PartialFunction[List[String], Result]): Result =
    keys.find(field(request, _).isEmpty) match {
      case Some(key) => error(BadRequest, s"$key is required")
      case None => block(keys.toList.flatMap(field(request, _)))
    }

  /** The title (case-insensitive substring), date (created before it) and limit filters, newest first. */
  def filtered[T <: Named](items: Seq[T], title: Option[String], date: Option[String], limit: Int)(block: Seq[T] => Result): Result =
    scala.util.Try(date.map(Instant.parse)).toOption match {
      case None => error(BadRequest, s"date is not an ISO-8601 instant: ${date.getOrElse("")}")
      case Some(before) => block(items
        .filter(i => title.forall(t => i.name.toLowerCase.contains(t.toLowerCase)) && before.forall(i.created.isBefore))
        .sortBy(_.created).reverse.take(limit))
    }

  def zip(name: String, entries: Seq[(String, Array[Byte])], compression: Int): Result =
    Ok(services.Zip(entries, compression)).as("application/zip")
      .withHeaders("Content-Disposition" -> s"""attachment; filename="$name.zip"""")
}
