/*
 * Serves vocabularies, which are named lists of keys, as JSON: it creates them from a JSON body or
 * a URL-encoded form, reads them by id, name or author, lists the visible ones, edits them and
 * attaches them to spaces. Every read takes services.Vocabularies.all and filters it in memory,
 * and toJson shapes each vocabulary answered. Edits and space changes mutate the stored Vocabulary
 * directly, so they need no separate save.
 */
package api

import models.{UUID, User, Vocabulary}
import play.api.libs.json._
import play.api.mvc._
import services.Spaces

class Vocabularies extends ApiController {
  /**
   * UUIDs and UUID lists are written as plain strings through UUID.writes, and created as the
   * Instant's ISO-8601 text.
   */
  private def toJson(v: Vocabulary): JsObject = Json.obj("id" -> v.id, "name" -> v.name, "author" -> v.author, "keys" -> v.keys,
    "description" -> v.description, "isPublic" -> v.isPublic, "spaces" -> v.spaces, "created" -> v.created.toString)
  private def answer(vocabularies: List[Vocabulary]): Result = Ok(Json.toJson(vocabularies.map(toJson)))
  private def all: List[Vocabulary] = services.Vocabularies.all
  private def vocabulary(id: UUID)(block: Vocabulary => Result): Result = found(services.Vocabularies.get(id), "vocabulary")(block)

  private def create(user: User, name: String, keys: List[String], description: String, isPublic: Boolean): Result =
    // The new vocabulary gets a fresh random id and the signed-in user as author; only that id is
    // returned.
    Ok(Json.obj("id" -> services.Vocabularies.add(Vocabulary(UUID.generate(), name, user.id, keys, description, isPublic)).id))

  /** Both must exist; the change applies to the vocabulary's spaces. */
  private def inSpace(vocab_id: UUID, space_id: UUID)(change: List[UUID] => List[UUID]): Action[AnyContent] = UserAction { (_, _) =>
    // Both lookups have to match before the change runs, so a space id can be removed only while
    // that space still exists.
    vocabulary(vocab_id)(v => found(Spaces.get(space_id), "space") { _ => v.spaces = change(v.spaces); success })
  }

  def getPublicVocabularies: Action[AnyContent] = UserAction { (_, _) => answer(all.filter(_.isPublic)) }

  def createVocabularyFromJson(isPublic: Boolean): Action[AnyContent] = UserAction { (request, user) =>
    fields(request, "name") { case List(name) =>
      // The name is required as the only "name" value; keys that are missing or not a string array
      // become Nil, and a missing description becomes "".
      create(user, name, (json(request) \ "keys").asOpt[List[String]].getOrElse(Nil), field(request, "description").getOrElse(""), isPublic)
    }
  }

  /** Form fields name, keys (comma-separated), description, isPublic ("true" means public). */
  def createVocabularyFromForm: Action[AnyContent] = UserAction { (request, user) =>
    // Partially applies formValue, so each form(key) call gives the first value of that field,
    // trimmed, or "" when it is absent.
    val form = formValue(request, _: String)
    // Keys are split on commas, trimmed, and empty pieces are dropped: "a, ,b" gives List("a",
    // "b").
    if (form("name").isEmpty) error(BadRequest, "name is required")
    else create(user, form("name"), form("keys").split(",").map(_.trim).filter(_.nonEmpty).toList, form("description"), form("isPublic") == "true")
  }

  def get(vocab_id: UUID): Action[AnyContent] = UserAction { (_, _) => vocabulary(vocab_id)(v => Ok(toJson(v))) }

  def getByNameAndAuthor(name: String): Action[AnyContent] = UserAction { (_, user) =>
    found(all.find(v => v.name == name && v.author == user.id), "vocabulary")(v => Ok(toJson(v)))
  }

  /** The public vocabularies, the user's own, and those in a space the user is a member of. */
  def list: Action[AnyContent] = UserAction { (_, user) =>
    // A vocabulary that meets several of the conditions is still listed once, because this filters
    // rather than concatenates.
    answer(all.filter(v => v.isPublic || v.author == user.id || v.spaces.exists(Spaces.isMember(user, _))))
  }

  /** Sets whichever of name, keys, description, isPublic the body gives. */
  def editVocabulary(vocab_id: UUID): Action[AnyContent] = UserAction { (request, _) =>
    vocabulary(vocab_id) { v =>
      val body = json(request)
      // The name is read through field while the other three come from the JSON body; any absent
      // field leaves the stored value as it is.
      field(request, "name").foreach(v.name = _)
      (body \ "keys").asOpt[List[String]].foreach(v.keys = _)
      (body \ "description").asOpt[String].foreach(v.description = _)
      (body \ "isPublic").asOpt[Boolean].foreach(v.isPublic = _)
      success
    }
  }

  def getByName(name: String): Action[AnyContent] = UserAction { (_, _) => answer(all.filter(_.name == name)) }

  /**
   * Applying distinct after the append makes adding the same space twice a no-op.
   */
  def addToSpace(vocab_id: UUID, space_id: UUID): Action[AnyContent] = inSpace(vocab_id, space_id)(spaces => (spaces :+ space_id).distinct)

  def removeFromSpace(vocab_id: UUID, space_id: UUID): Action[AnyContent] = inSpace(vocab_id, space_id)(_.filterNot(_ == space_id))

  def getByAuthor: Action[AnyContent] = UserAction { (_, user) => answer(all.filter(_.author == user.id)) }
}
