/*
 * JUnit tests for file handling in datasets and folders through `ReverseDatasets` and
 * `ReverseFolders`, acting as one generated user. Datasets are inserted straight into the
 * services, and files come in through the multipart upload or URL upload endpoints. `top` lists a
 * dataset's direct files and `all` also includes files inside folders, so tests compare the two to
 * see where a file sits. `folder` creates a folder whose parent is either a dataset or another
 * folder.
 */
import TestRequests._
import api.ref.{ReverseDatasets, ReverseFolders, ReverseUsers}
import models._
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import play.api.libs.json.Json
import play.api.mvc._

class FilesTest {
  val (ds, fo, me) = (new ReverseDatasets, new ReverseFolders, user())
  /**
   * `lazy`, so the `getUser` request runs only the first time a dataset needs an author id.
   */
  lazy val uid = id(run(new ReverseUsers().getUser(), me))
  def dataset(spaces: List[UUID] = Nil): UUID = services.Datasets.add(Dataset(UUID.generate(), "n", "d", uid, spaces = spaces)).id
  def ids(r: Result): List[UUID] = (json(r) \\ "id").map(v => UUID(v.as[String])).toList
  /**
   * The content defaults to the file name, so `downloadZip` reads back "a.txt" as the first file's
   * bytes.
   */
  def upload(d: UUID, name: String): UUID = upload(d, name, name)
  /**
   * The multipart body holds one file part, and the first entry of the reply's "ids" array is the
   * new file.
   */
  def upload(d: UUID, name: String, content: String): UUID = UUID((json(run(ds.uploadToDatasetFile(d), me,
    AnyContentAsMultipartFormData(MultipartFormData(Seq(FilePart(name, None, content.getBytes)))))) \ "ids" \ 0).as[String])
  def urls(d: UUID, url: String): Result = run(ds.uploadToDatasetJSON(d), me, js(Json.obj("urls" -> List(url))))
  def top(d: UUID): List[UUID] = ids(run(ds.datasetFilesList(d), me))
  def all(d: UUID): List[UUID] = ids(run(ds.datasetAllFilesList(d), me))
  def folder(d: UUID, kind: String, parent: UUID): Result =
    run(fo.createFolder(d), me, js(Json.obj("name" -> "f", "parentType" -> kind, "parentId" -> parent.stringify)))

  @Test def uploadAttachDetach(): Unit = {
    val (d, d2) = (dataset(), dataset())
    val a = upload(d, "a.txt")
    // A real temporary file gives a file: URL the server can read. Its file name becomes the
    // stored filename.
    val tmp = java.nio.file.Files.writeString(java.nio.file.Files.createTempFile("up", ".txt"), "hi")
    val b = UUID((json(urls(d, tmp.toUri.toString)) \ "ids" \ 0).as[String])
    assertEquals(tmp.getFileName.toString, services.Files.get(b).get.filename)
    // Files are listed in the order they were added.
    assertEquals(List(a, b), top(d))
    run(ds.attachExistingFile(d2, a), me)
    run(ds.attachMultipleFiles(), me, js(Json.obj("dataset" -> d2, "files" -> List(a, b))))
    // `a` was attached twice, through a single attach and then a multiple attach, yet appears
    // once.
    assertEquals(List(a, b), top(d2))
    assertEquals(200, run(ds.detachFile(d2, a, "False"), me).status)
    assertEquals(List(b), top(d2))
  }

  @Test def moveBetweenDatasets(): Unit = {
    val (d, d2) = (dataset(), dataset())
    val f = upload(d, "a")
    // A `def`, so it is asked again after the move. The dataset that currently holds the file is
    // never offered.
    def targets = ids(run(ds.listMoveFileToDataset(f, None, 1000), me))
    assertTrue(targets.contains(d2) && !targets.contains(d))
    run(ds.moveFileBetweenDatasets(d, d2, f), me)
    assertEquals((Nil, List(f)), (top(d), top(d2)))
    assertTrue(targets.contains(d) && !targets.contains(d2))
  }

  @Test def downloadZip(): Unit = {
    val d = dataset()
    upload(d, "a.txt")
    // A second file with the same name but content "2" shows how the archive handles name clashes.
    upload(d, "a.txt", "2")
    val zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(run(ds.download(d, 6), me).body))
    assertEquals("n/a.txt", zip.getNextEntry.getName)
    assertEquals("a.txt", new String(zip.readAllBytes))
    // Entries are placed under the dataset name "n", and the second "a.txt" is renamed "a
    // (2).txt".
    assertEquals("n/a (2).txt", zip.getNextEntry.getName)
    assertEquals("2", new String(zip.readAllBytes))
  }

  @Test def processingPreviewsReindex(): Unit = {
    // The dataset's space enables an extractor, so uploading a file marks the dataset as being
    // processed.
    val s = services.Spaces.add(Space(UUID.generate(), "s", "", uid, false, extractors = List("image.preview"))).id
    val d = dataset(List(s))
    def busy = (json(run(ds.isBeingProcessed(d), me)) \ "isBeingProcessed").as[Boolean]
    assertFalse(busy)
    val f = upload(d, "a.png")
    assertTrue(busy)
    val p = services.Previews.add(Preview(UUID.generate(), Some(f), "image/png")).id
    // Previews are grouped by file id, each with its id and content type.
    assertEquals(Json.arr(Json.obj("file_id" -> f, "previews" -> Json.arr(Json.obj("id" -> p, "contentType" -> "image/png")))),
      json(run(ds.getPreviews(d), me)))
    run(ds.reindex(d, true), me)
    assertTrue(services.SearchIndex.documents.contains(("file", f)))
  }

  @Test def folders(): Unit = {
    val d = dataset()
    val a = id(folder(d, "dataset", d))
    val b = id(folder(d, "folder", a))
    run(fo.updateFolderName(d, a), me, js(Json.obj("name" -> "A")))
    // Folders come back as a flat list of id and name, compared as sets so their order does not
    // matter.
    assertEquals(Json.arr(Json.obj("id" -> a, "name" -> "A"), Json.obj("id" -> b, "name" -> "f")).value.toSet,
      json(run(fo.getAllFoldersByDatasetId(d), me)).as[List[play.api.libs.json.JsObject]].toSet)
    val f = upload(d, "a")
    run(fo.moveFileBetweenFolders(d, b, f), me)
    // Inside folder `b`, the file is missing from `top` but still present in `all`.
    assertEquals((Nil, List(f)), (top(d), all(d)))
    run(fo.moveFileToDataset(d, b, f), me)
    assertEquals(List(f), top(d))
    run(fo.moveFileBetweenFolders(d, b, f), me)
    run(fo.deleteFolder(d, a), me)
    // Deleting `a` also removes its nested folder `b` and the file inside it.
    assertEquals((Nil, None), (ids(run(fo.getAllFoldersByDatasetId(d), me)), services.Files.get(f)))
  }

  @Test def errors(): Unit = {
    val (d, d2) = (dataset(), dataset())
    // A file URL that does not exist is a 400 and attaches nothing.
    assertEquals(400, urls(d, "file:/no/such/file").status)
    assertEquals(Nil, top(d))
    // Detaching an unknown file is a 200 with "True" but a 404 with "False".
    assertEquals(200, run(ds.detachFile(d, UUID("x"), "True"), me).status)
    assertEquals(404, run(ds.detachFile(d, UUID("x"), "False"), me).status)
    val other = id(folder(d2, "dataset", d2))
    // A parent folder that belongs to another dataset is treated as not found, both when creating
    // a folder and when deleting.
    assertEquals(404, folder(d, "folder", other).status)
    assertEquals(404, run(fo.deleteFolder(d, other), me).status)
    assertEquals(404, run(ds.datasetFilesList(UUID("x")), me).status)
    assertEquals(404, run(ds.attachExistingFile(d, UUID("x")), me).status)
  }
}
