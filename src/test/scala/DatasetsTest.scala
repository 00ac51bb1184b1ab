/*
 * JUnit tests for the dataset API through `ReverseDatasets`, acting as two generated users `a` and
 * `b`. JUnit makes a new instance for each test method, so `me` and the name `n` derived from it
 * differ per test, and title filters on `n` find only that test's datasets. `make` creates
 * datasets through the endpoint, while `file` and `space` insert records straight into the
 * services. Several tests then change those stored records directly and check the effect through
 * the endpoints.
 */
import TestRequests._
import api.ref.{ReverseDatasets, ReverseUsers}
import models._
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import play.api.libs.json._
import play.api.mvc.HandlerRef

class DatasetsTest {
  val ds = new ReverseDatasets
  val (a, b) = (user(), user())
  /**
   * Returns the id in the `getUser` reply for the email, so the same email gives the id used for
   * `me` everywhere.
   */
  def uid(e: String): UUID = id(run(new ReverseUsers().getUser(), e))
  val me: UUID = uid(a)
  val n = s"n$me"
  def make(as: String = a): UUID = id(run(ds.createEmptyDataset(), as, js(Json.obj("name" -> n, "description" -> "d"))))
  def get(d: UUID, key: String): JsValue = (json(run(ds.get(d), a)) \ key).get
  /**
   * Runs with a JSON body, which defaults to empty, and returns only the status. It acts as `a`
   * unless `as` is given.
   */
  def status(ref: HandlerRef[_], body: JsObject = Json.obj(), as: String = a): Int = run(ref, as, js(body)).status
  def ids(r: HandlerRef[_], as: String = a): Seq[UUID] = (json(run(r, as)) \\ "id").map(v => UUID(v.as[String])).toSeq
  def file(): UUID = services.Files.add(File(UUID.generate(), "a.txt", "text/plain", Array(1), me)).id
  /**
   * The space gives `me` the "Admin" role, so `a` can add datasets to it.
   */
  def space(): UUID = services.Spaces.add(Space(UUID.generate(), "s", "", me, false, userRoles = Map(me -> "Admin"))).id

  @Test def createReadListsAndUsers(): Unit = {
    val (f, s) = (file(), space())
    val c = services.Collections.add(Collection(UUID.generate(), "c", "", me)).id
    // One request links the new dataset to an existing file, a space and a collection. The next
    // three assertions check each link.
    val d = id(run(ds.createDataset(), a, js(Json.obj("name" -> n, "description" -> "d", "file_id" -> f, "space" -> s, "collection" -> c))))
    assertEquals("a.txt", (get(d, "files") \ 0 \ "filename").as[String])
    assertEquals(Json.arr(s), get(d, "spaces"))
    assertEquals(List(d), services.Collections.get(c).get.datasets)
    val (e, other) = (make(), make(b))
    // Listing by title returns datasets from both users, including `other` made by `b`.
    assertEquals(Set(e, other, d), ids(ds.list(Some(n), None, 5)).toSet)
    // Asked as `b`, the editable list holds only `b`'s own dataset.
    assertEquals(Seq(other), ids(ds.listCanEdit(Some(n), None, 5), b))
    // With a date far in the past, nothing created during the test qualifies.
    assertEquals(Nil, ids(ds.list(Some(n), Some("2000-01-01T00:00:00Z"), 5)))
    assertEquals(Seq(d), ids(ds.listInCollection(c)))
    assertTrue(ids(ds.listOutsideCollection(c)).contains(e))
    // Giving `b` the "Editor" role in the dataset's space adds `b` to `users(d)`, after the
    // creator.
    services.Spaces.get(s).get.userRoles += uid(b) -> "Editor"
    assertEquals(Seq(me, uid(b)), ids(ds.users(d)))
  }

  @Test def editsCreatorsAndTags(): Unit = {
    val d = make()
    run(ds.updateInformation(d), a, js(Json.obj("name" -> "x", "description" -> "y")))
    run(ds.updateName(d), a, js(Json.obj("name" -> "z")))
    run(ds.updateDescription(d), a, js(Json.obj("description" -> "w")))
    run(ds.updateLicense(d), a, js(Json.obj("licenseType" -> "CC", "allowDownload" -> false)))
    run(ds.updateAccess(d, "PUBLIC"), a)
    assertEquals(Seq("z", "w", "PUBLIC"), Seq("name", "description", "access").map(get(d, _).as[String]))
    assertEquals(License("CC", allowDownload = false), services.Datasets.get(d).get.license)
    // Creators become x, y, z. Moving "z" to index 0 gives z, x, y, and removing "y" leaves z, x.
    Seq("x", "y", "z").foreach(c => run(ds.addCreator(d), a, js(Json.obj("creator" -> c))))
    run(ds.moveCreator(d, "z", 0), a)
    run(ds.removeCreator(d, "y"), a)
    assertEquals(Json.arr("z", "x"), get(d, "creators"))
    run(ds.addTags(d), a, js(Json.obj("tags" -> Seq("t", "u", "v"))))
    run(ds.removeTag(d), a, js(Json.obj("tag_id" -> "t")))
    // "q" was never a tag and is ignored. With "t" and "u" gone, only "v" remains.
    run(ds.removeTags(d), a, js(Json.obj("tags" -> Seq("u", "q"))))
    assertEquals(Seq(JsString("v")), json(run(ds.getTags(d), a)) \\ "name")
    run(ds.removeAllTags(d), a)
    assertEquals(Json.arr(), get(d, "tags"))
  }

  @Test def commentEventsFollowAndCopy(): Unit = {
    val (d, s) = (make(), space())
    // The id returned by `comment` is the only id in the dataset's comments.
    assertEquals(Seq(Json.toJson(id(run(ds.comment(d), a, js(Json.obj("text" -> "hi")))))), get(d, "comments") \\ "id")
    run(ds.addFileEvent(d, true, 3), a)
    // The count passed to `addFileEvent` shows up as "fileCount" in the first event's detail.
    assertEquals(Json.obj("fileCount" -> 3), (get(d, "events") \ 0 \ "detail").get)
    run(ds.follow(d), a)
    assertEquals(List(d), services.Users.get(me).get.following)
    run(ds.unfollow(d), a)
    assertEquals(Nil, services.Users.get(me).get.following)
    val copy = id(run(ds.copyDatasetToSpace(d, s), a))
    // The copy keeps the name but is linked only to the target space.
    assertEquals((n, Json.arr(s)), (get(copy, "name").as[String], get(copy, "spaces")))
  }

  @Test def deletions(): Unit = {
    val (d, e, f, g) = (make(), make(), file(), file())
    run(ds.follow(d), a)
    // File lists are set on the stored records. `f` belongs only to `d`, while `g` is shared with
    // `e`.
    services.Datasets.get(d).get.files = List(f, g)
    services.Datasets.get(e).get.files = List(g)
    assertEquals(403, status(ds.deleteDataset(d), as = b))
    run(ds.deleteDataset(d), a)
    run(ds.detachAndDeleteDataset(e), a)
    // Both datasets are gone, one removed with `deleteDataset` and the other with
    // `detachAndDeleteDataset`.
    assertEquals(Seq(404, 404), Seq(d, e).map(x => status(ds.get(x))))
    // `f` was deleted with `d`, and deleting `d` also cleared `me`'s following list.
    assertEquals((None, Nil), (services.Files.get(f), services.Users.get(me).get.following))
    // `g`, also held by `e`, still exists.
    assertTrue(services.Files.get(g).isDefined)
  }

  @Test def rulesAndErrors(): Unit = {
    val d = make()
    run(ds.addCreator(d), a, js(Json.obj("creator" -> "x")))
    // An access level the endpoint does not know is a 400.
    assertEquals(400, status(ds.updateAccess(d, "OPEN")))
    // With one creator, index 1 is out of range and gives 400.
    assertEquals(400, status(ds.moveCreator(d, "x", 1)))
    assertEquals(404, status(ds.removeTag(d), Json.obj("tag_id" -> "none")))
    assertEquals(404, status(ds.get(UUID("nope"))))
    // Creating without a description is a 400.
    assertEquals(400, status(ds.createEmptyDataset(), Json.obj("name" -> "x")))
    assertEquals(401, status(ds.get(d), as = ""))
  }
}
