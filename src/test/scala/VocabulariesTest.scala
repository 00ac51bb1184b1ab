/*
 * JUnit tests for vocabularies through `ReverseVocabularies`: creation from JSON or a form,
 * lookups by name or author, public and per-user listing, space membership and editing. `ids`
 * returns a set, so assertions ignore order. `sees` checks whether a vocabulary appears in a
 * user's `list`.
 */
import TestRequests._
import api.ref.{ReverseUsers, ReverseVocabularies}
import models.{Space, UUID}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import play.api.libs.json.Json
import play.api.mvc.{AnyContentAsFormUrlEncoded, HandlerRef}

class VocabulariesTest {
  val vocabularies = new ReverseVocabularies
  def ids(ref: HandlerRef[_], email: String) = (json(run(ref, email)) \\ "id").map(j => UUID(j.as[String])).toSet
  def sees(email: String, vocab: UUID) = ids(vocabularies.list(), email)(vocab)
  /**
   * `toMap` keeps only the last value of a repeated key, so each field is sent with one value.
   */
  def form(fields: (String, String)*) = AnyContentAsFormUrlEncoded(fields.toMap.map { case (k, v) => k -> Seq(v) })
  /**
   * Reads the vocabulary as a new user each time.
   */
  def get(vocab: UUID) = json(run(vocabularies.get(vocab), user()))

  @Test def createFindListEditAndSpaces(): Unit = {
    val (a, b, name) = (user(), user(), UUID.generate().stringify)
    val av = id(run(vocabularies.createVocabularyFromJson(true), a, js(Json.obj("name" -> name))))
    // " x, ,y" is split on commas, trimmed and stripped of blanks, giving ["x","y"]. "no" makes
    // the vocabulary private.
    val bv = id(run(vocabularies.createVocabularyFromForm(), b, form("name" -> name, "keys" -> " x, ,y", "isPublic" -> "no")))
    assertEquals(Json.arr("x", "y"), (get(bv) \ "keys").get)
    assertEquals(Set(av, bv), ids(vocabularies.getByName(name), a))
    assertEquals(Set(bv), ids(vocabularies.getByNameAndAuthor(name), b))
    assertEquals(Set(av), ids(vocabularies.getByAuthor(), a))
    val public = ids(vocabularies.getPublicVocabularies(), b)
    // The JSON-created vocabulary, made with `true`, is public, and the form one is not.
    assertTrue(public(av) && !public(bv))
    assertTrue(sees(a, av) && !sees(a, bv) && sees(b, bv))
    // `a` is an "Admin" member of the space but not its owner.
    val space = services.Spaces.add(Space(UUID.generate(), "s", "", UUID("x"), false, userRoles = Map(id(run(new ReverseUsers().getUser(), a)) -> "Admin"))).id
    run(vocabularies.addToSpace(bv, space), b)
    run(vocabularies.addToSpace(bv, space), b)
    // Adding to the same space twice stores it once.
    assertEquals(Json.arr(space), (get(bv) \ "spaces").get)
    // Once `bv` is in `a`'s space, `a` sees it. Removing it from the space hides it again.
    assertTrue(sees(a, bv))
    run(vocabularies.removeFromSpace(bv, space), b)
    assertFalse(sees(a, bv))
    run(vocabularies.editVocabulary(bv), b, js(Json.obj("name" -> "n2", "isPublic" -> true)))
    val v = get(bv)
    assertEquals(("n2", true), ((v \ "name").as[String], (v \ "isPublic").as[Boolean]))
  }

  @Test def errors(): Unit = {
    // A JSON body without a name is a 400.
    assertEquals(400, run(vocabularies.createVocabularyFromJson(false), user(), js(Json.obj())).status)
    // A form without a name is a 400.
    assertEquals(400, run(vocabularies.createVocabularyFromForm(), user(), form("keys" -> "a")).status)
    assertEquals(404, run(vocabularies.get(UUID("no")), user()).status)
    assertEquals(401, run(vocabularies.list(), "").status)
  }
}
