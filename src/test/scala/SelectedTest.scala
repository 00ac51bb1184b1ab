/*
 * JUnit tests for each user's dataset selection through `ReverseSelected`: adding, removing,
 * clearing, and bulk tagging, download and delete over the selection. Datasets are inserted
 * straight into the services and selected through the endpoint.
 */
import TestRequests._
import api.ref.{ReverseSelected, ReverseUsers}
import models.{Dataset, UUID}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import play.api.libs.json.Json

class SelectedTest {
  val selected = new ReverseSelected
  def dataset(email: String): Dataset = services.Datasets.add(Dataset(UUID.generate(), "set", "d", id(run(new ReverseUsers().getUser(), email))))
  def add(email: String, d: Dataset) = run(selected.add(), email, js(Json.obj("dataset" -> d.id)))
  def ids(email: String) = (json(run(selected.get(), email)) \\ "id").map(j => UUID(j.as[String]))

  @Test def addRemoveClearPerUser(): Unit = {
    val (a, b) = (user(), user())
    val (d, e) = (dataset(a), dataset(a))
    // Adding `d` twice keeps one entry, and `b`'s selection is separate from `a`'s.
    add(a, d); add(a, d); add(a, e); add(b, e)
    assertEquals(Seq(d.id, e.id), ids(a))
    run(selected.remove(), a, js(Json.obj("dataset" -> d.id)))
    assertEquals(Seq(e.id), ids(a))
    run(selected.clearAll(), a)
    assertEquals(Seq(), ids(a))
    assertEquals(Seq(e.id), ids(b))
  }

  @Test def tagDownloadDeleteOnlyEditable(): Unit = {
    val a = user()
    val (d, other) = (dataset(a), dataset(user()))
    d.files = List(services.Files.add(models.File(UUID.generate(), "f.txt", "text", "hi".getBytes, d.author)).id)
    add(a, d); add(a, other)
    run(selected.tagAll(List("x")), a)
    // Tagging reaches only `d`, which `a` can edit. `other`, owned by another user, is untouched.
    assertEquals((List("x"), Nil), (d.tags.map(_.name), other.tags))
    val zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(run(selected.downloadAll(), a).body))
    // Entries are named dataset name then file name.
    assertEquals("set/f.txt", zip.getNextEntry.getName)
    run(selected.deleteAll(), a)
    assertEquals(None, services.Datasets.get(d.id))
    assertTrue(services.Datasets.get(other.id).isDefined)
    // Only `d` is deleted, yet the whole selection is emptied, including `other`.
    assertEquals(Seq(), ids(a))
  }

  @Test def errors(): Unit = {
    assertEquals(401, run(selected.get(), "").status)
    assertEquals(404, run(selected.add(), user(), js(Json.obj("dataset" -> "no"))).status)
    // A missing "dataset" field is a 400, while an unknown id is a 404.
    assertEquals(400, run(selected.add(), user(), js(Json.obj())).status)
  }
}
