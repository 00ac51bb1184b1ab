/*
 * JUnit tests that drive the collection API through `ReverseCollections` refs, acting as freshly
 * generated user emails, and check status codes, JSON replies and the records kept by the
 * `services` objects. `create` posts a JSON body with a default name and description merged with
 * extra fields, and `make` returns the new id from that reply. `st`, `ids` and `get` read back a
 * status, every nested "id", or one field of a collection's JSON. Each test makes its own users
 * and collections, but the services are shared across tests, so some list checks filter down to
 * the ids created in that test.
 */
import TestRequests._
import api.ref.ReverseCollections
import models._
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import play.api.libs.json.Json
import play.api.mvc.HandlerRef

class CollectionsTest {
  val c = new ReverseCollections
  /**
   * Play's `JsObject ++` lets the right-hand object win on duplicate keys, so `make(u, "name" ->
   * "A")` sends name "A" with description "d".
   */
  def create(ref: HandlerRef[_], u: String, more: (String, Json.JsValueWrapper)*) =
    run(ref, u, js(Json.obj("name" -> "n", "description" -> "d") ++ Json.obj(more: _*)))
  def make(u: String, more: (String, Json.JsValueWrapper)*): UUID = id(create(c.createCollection(), u, more: _*))
  def st(ref: HandlerRef[_], u: String): Int = run(ref, u).status
  /**
   * `\\` collects "id" values at any depth, in document order, so nested objects that carry ids
   * also appear in the result.
   */
  def ids(ref: HandlerRef[_], u: String) = (json(run(ref, u)) \\ "id").map(v => UUID(v.as[String]))
  def get(a: UUID, u: String, key: String) = (json(run(c.getCollection(a), u)) \ key).get
  /**
   * Passed as the last argument of the remove endpoints. The tests expect 200, 404, 200: the first
   * removal succeeds, a repeat with "False" reports the missing link as 404, and a repeat with
   * "True" still answers 200.
   */
  val flags = Seq("False", "False", "True")
  /**
   * `.get` throws, failing the test, if no user record exists for the email.
   */
  def me(u: String): User = services.Users.findByEmail(u).get

  @Test def createEditPreviewFollowRemove(): Unit = {
    val u = user()
    val a = make(u, "name" -> "A")
    run(c.updateCollectionName(a), u, js(Json.obj("name" -> "B")))
    run(c.updateCollectionDescription(a), u, js(Json.obj("description" -> "C")))
    assertEquals(Seq("B", "C", me(u).id.stringify), Seq("name", "description", "author").map(get(a, u, _).as[String]))
    // A different, freshly generated user may not remove a collection made by `u`.
    assertEquals(403, st(c.removeCollection(a), user()))
    assertEquals(400, create(c.createCollection(), u, "name" -> "").status)
    // An empty email stands for an unauthenticated request.
    assertEquals(401, st(c.getCollection(a), ""))
    val p = services.Previews.add(Preview(UUID.generate(), None, ""))
    run(c.attachPreview(a, p.id), u)
    // The preview is created with no collection, and after attaching, the same `Preview` object
    // reports `Some(a)`.
    assertEquals((Some(a), Json.arr(p.id)), (p.collection, get(a, u, "previews")))
    // Each ref is run and the user's `following` is read right after it, giving `List(a)` after
    // follow and `Nil` after unfollow.
    assertEquals(Seq(List(a), Nil), Seq(c.follow(a), c.unfollow(a)).map { r => run(r, u); me(u).following })
    assertEquals(200, st(c.removeCollection(a), u))
    // Once the collection is removed, following it is a 404 and the attached preview's collection
    // is cleared.
    assertEquals((404, None), (st(c.follow(a), u), p.collection))
  }

  @Test def nestingParentsAndChildren(): Unit = {
    val u = user()
    val (a, x, y) = (make(u), make(u), make(u))
    val b = id(create(c.createCollectionWithParent(), u, "parentId" -> a))
    run(c.attachSubCollection(b, x), u)
    // `b` is a child of `a` and `x` a child of `b`, so making `a` a child of `x` would close a
    // cycle and is rejected with 400.
    assertEquals(400, st(c.attachSubCollection(x, a), u))
    assertEquals((Seq(x), Json.arr(x), Seq(b), Json.arr(b)), (ids(c.getChildCollections(b), u), json(run(c.getChildCollectionIds(b), u)),
      ids(c.getParentCollections(x), u), json(run(c.getParentCollectionIds(x), u))))
    // Only `a` and `b` are kept because collections from other tests are also top level. `b` drops
    // out because it has a parent.
    assertEquals(Seq(a), ids(c.getTopLevelCollections(), u).filter(Seq(a, b).contains))
    // Of `u`'s collections, `a` itself and its descendants `b` and `x` are excluded, leaving only
    // `y`.
    assertEquals(Seq(y), ids(c.listPossibleParents(a.stringify, None, None, 9), u))
    assertEquals(Seq(200, 404, 200), flags.map(f => st(c.removeSubCollection(b, x, f), u)))
    run(c.removeCollection(b), u)
    // Removing `b` also removes it from its parent's "children".
    assertEquals(Json.arr(), get(a, u, "children"))
  }

  @Test def datasetsDownloadReindex(): Unit = {
    val u = user()
    val (a, b) = (make(u, "name" -> "A"), make(u, "name" -> "B"))
    val f = services.Files.add(File(UUID.generate(), "f", "", Array(1), a))
    val d = services.Datasets.add(Dataset(UUID.generate(), "D", "d", a, files = List(f.id)))
    // A `def`, so each use sends a new request. Once `d` is attached to both collections, neither
    // is offered any more.
    def options = ids(c.addDatasetToCollectionOptions(d.id, None, None, 9), u).toSet
    assertEquals(Set(a, b), options)
    Seq(a, b).foreach(x => run(c.attachDataset(x, d.id), u))
    assertEquals(Set(), options)
    run(c.attachSubCollection(a, b), u)
    // Zip entry names are stored as plain bytes in the archive, so searching the decoded body
    // finds the paths without unzipping.
    val zip = new String(run(c.download(a, 0), u).body)
    // "A/D/f" is the dataset inside `a`, and "A/B/D/f" is the same dataset reached through the
    // sub-collection `b`.
    assertTrue(zip.contains("A/D/f") && zip.contains("A/B/D/f"))
    run(c.reindex(a, true), u)
    // A reindex of `a` with `true` also indexes its sub-collection `b` and the dataset `d`.
    assertTrue(Seq("collection" -> b, "dataset" -> d.id).forall(services.SearchIndex.documents.contains))
    assertEquals(Seq(200, 404, 200), flags.map(f => st(c.removeDataset(a, d.id, f), u)))
    // Removing `d` from `a` leaves `b` as its only collection.
    assertEquals(List(b), d.collections)
  }

  @Test def rootFlagsAndSpaces(): Unit = {
    val u = user()
    // The space's owner id is unrelated to `u`.
    val s = services.Spaces.add(Space(UUID.generate(), "", "", UUID("x"), false)).id
    val (a, b) = (make(u, "space" -> s), make(u))
    assertEquals(Json.arr(s), get(a, u, "spaces"))
    // The creator `u` may remove `a` from the space, and a new user may not.
    assertEquals(Seq(true, false), Seq(u, user()).map(v => (json(run(c.removeFromSpaceAllowed(a, s), v)) \ "allowed").as[Boolean]))
    run(c.setRootSpace(b, s), u)
    assertTrue(ids(c.getRootCollections(), u).contains(b))
    run(c.unsetRootSpace(b, s), u)
    // Unsetting the root space clears "root_spaces" but keeps `s` in "spaces".
    assertEquals((Json.arr(s), Json.arr()), (get(b, u, "spaces"), get(b, u, "root_spaces")))
  }

  @Test def listsAndFilters(): Unit = {
    // `t` is a unique email used as a name prefix, so title filters match only these two
    // collections.
    val (u, v, t) = (user(), user(), user())
    val a = make(u, "name" -> s"$t one")
    // The pause gives `b` a later creation time, which fixes the newest-first order b, a.
    Thread.sleep(3)
    val b = make(u, "name" -> s"$t two")
    // The upper-cased query still matches, and `v` sees collections made by `u`.
    assertEquals(Seq(b, a), ids(c.list(Some(t.toUpperCase), None, 9), v))
    assertEquals(Seq(b), ids(c.list(Some(t), None, 1), v))
    // Passing `b`'s creation time as the date returns only the older `a`, so `b` itself is
    // excluded.
    assertEquals(Seq(a), ids(c.list(Some(t), Some(get(b, u, "created").as[String]), 9), v))
    // A date that cannot be parsed is a 400.
    assertEquals(400, st(c.list(None, Some("bad"), 9), v))
    // Each ref is run as `u` and then as `v`, and the four id lists joined must read exactly b, a,
    // b, a.
    assertEquals(Seq(b, a, b, a), Seq(c.listCanEdit(Some(t), None, 9), c.getAllCollections(9, false)).flatMap(r => ids(r, u) ++ ids(r, v)))
    // With `true` and a very large limit, `v` also sees `a`.
    assertTrue(ids(c.getAllCollections(1 << 20, true), v).contains(a))
  }
}
