/*
 * JUnit tests for dataset metadata endpoints: technical, user, XML, JSON-LD, vocabulary
 * definitions, searches, RDF export and dumps to disk. Because `services._` is imported, `Files`
 * here means the service, while `createTempDirectory` and `readString` come from java.nio. Each
 * instance has one user and one dataset `d`. Tests assign fields on `d` directly and then check
 * what the endpoints return. `get` sends a JSON body, empty by default, and parses the reply.
 */
import TestRequests._
import api.ref.{ReverseDatasets, ReverseUsers}
import java.nio.file.Files.{createTempDirectory, readString}
import models._
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import play.api.libs.json._
import play.api.mvc.{AnyContentAsJson, HandlerRef}
import services._

class MetadataTest {
  val ds = new ReverseDatasets
  val email = user()
  val me = Users.get(id(run(new ReverseUsers().getUser(), email))).get
  val d = Datasets.add(Dataset(UUID.generate(), "d", "", me.id))
  def get(ref: HandlerRef[_], body: JsObject = Json.obj()) = json(run(ref, email, js(body)))

  @Test def technicalAndUser(): Unit = {
    get(ds.addMetadata(d.id), Json.obj("k" -> 1))
    // Technical metadata is kept as a list of the posted objects.
    assertEquals(Json.arr(Json.obj("k" -> 1)), get(ds.getTechnicalMetadataJSON(d.id)))
    get(ds.addUserMetadata(d.id), Json.obj("a" -> Json.obj("x" -> 1)))
    get(ds.addUserMetadata(d.id), Json.obj("a" -> Json.obj("y" -> 2)))
    // A second post under the same key merges into it, giving {"x":1,"y":2} rather than replacing
    // {"x":1}.
    assertEquals(Json.obj("a" -> Json.obj("x" -> 1, "y" -> 2)), get(ds.getUserMetadataJSON(d.id)))
  }

  @Test def xmlMetadata(): Unit = {
    d.files :+= Files.store("a.xml", "text/xml", "<r><t>hi</t><t>ho</t><u>x</u></r>".getBytes, me, d).id
    d.files :+= Files.store("b.xml", "text/xml", """<!DOCTYPE n SYSTEM "n.dtd"><n><t>hi</t></n>""".getBytes, me, d).id
    // The repeated `t` element becomes an array and the single `u` a string. The second file
    // parses despite its DOCTYPE line, and results follow file order.
    assertEquals(Json.arr(Json.obj("r" -> Json.obj("t" -> Json.arr("hi", "ho"), "u" -> "x")), Json.obj("n" -> Json.obj("t" -> "hi"))),
      get(ds.getXMLMetadataJSON(d.id)))
  }

  @Test def jsonLd(): Unit = {
    get(ds.addMetadataJsonLD(d.id), Json.obj("content" -> 1))
    get(ds.addMetadataJsonLD(d.id), Json.obj("content" -> 2, "agent" -> "x"))
    def agents(extractor: Option[String]) = (get(ds.getMetadataJsonLD(d.id, extractor)) \\ "agent").map(_.as[String])
    // The entry posted without an agent is credited to the requesting user's email.
    assertEquals(Seq(email, "x"), agents(None))
    assertEquals(Seq("x"), agents(Some("x")))
    get(ds.removeMetadataJsonLD(d.id, Some("x")))
    assertEquals(Seq(email), agents(None))
    // Removing with an extractor drops only that agent's entries. Removing with `None` drops all
    // of them.
    get(ds.removeMetadataJsonLD(d.id, None))
    assertEquals(Seq(), agents(None))
  }

  @Test def definitions(): Unit = {
    val space = Spaces.add(Space(UUID.generate(), "s", "", me.id, false))
    Vocabularies.add(Vocabulary(UUID.generate(), "v", me.id, List("k1", "k2", "k1"), "", false, List(space.id)))
    d.spaces = List(space.id)
    // The vocabulary applies through `d`'s space, and its duplicate key "k1" is listed once.
    assertEquals(Json.arr("k1", "k2"), get(ds.getMetadataDefinitions(d.id, None)))
    assertEquals(Json.arr(), get(ds.getMetadataDefinitions(d.id, Some("other"))))
  }

  @Test def searches(): Unit = {
    d.technicalMetadata = List(Json.obj("t" -> email), Json.obj("n" -> 1))
    d.userMetadata = Json.obj("u" -> email)
    def ids(ref: HandlerRef[_], query: JsObject) = (get(ref, query) \\ "id").map(_.as[String])
    // Every pair in the query must match. "t" and "n" sit in different technical objects and still
    // match together, while "n" -> 2 matches nothing.
    assertEquals(Seq(d.id.stringify), ids(ds.searchDatasetsGeneralMetadata(), Json.obj("t" -> email, "n" -> 1)))
    assertEquals(Seq(), ids(ds.searchDatasetsGeneralMetadata(), Json.obj("t" -> email, "n" -> 2)))
    assertEquals(Seq(d.id.stringify), ids(ds.searchDatasetsUserMetadata(), Json.obj("u" -> email)))
  }

  @Test def rdfExport(): Unit = {
    d.userMetadata = Json.obj("title" -> "a<b", "n" -> 1)
    val result = run(ds.getRDFUserMetadata(d.id, "2"), email)
    assertEquals("application/rdf+xml", result.contentType)
    val xml = new String(result.body)
    // The "<" in the title is escaped as "&lt;" in the RDF/XML output.
    assertTrue(xml.contains("xmlns:md=\"http://xmlns.com/foaf/0.1/\"") && xml.contains("<md:title>a&lt;b</md:title><md:n>1</md:n>"))
    val url = s"/api/datasets/rdfUserMetadata/${d.id}?mappingNum="
    // The reply maps each mapping number, "1" and "2", to its export URL.
    assertEquals(Json.obj("1" -> s"${url}1", "2" -> s"${url}2"), get(ds.getRDFURLsForDataset(d.id)))
  }

  @Test def dumps(): Unit = {
    val dir = createTempDirectory("dump")
    System.setProperty("dump.dir", dir.toString)
    // The config cache is cleared so the new system property is seen when the configuration is
    // next loaded.
    com.typesafe.config.ConfigFactory.invalidateCaches()
    d.userMetadata = Json.obj("a" -> 1)
    d.files :+= Files.store("f.txt", "text/plain", Array(), me, d).id
    // Other datasets in the shared services may also be written, so only "at least one" is
    // checked.
    assertTrue((get(ds.dumpDatasetsMetadata()) \ "written").as[Int] >= 1)
    assertEquals(Json.obj("a" -> 1), (Json.parse(readString(dir.resolve(s"${d.id}.json"))) \ "userMetadata").get)
    get(ds.dumpDatasetGroupings())
    // The groupings dump writes the dataset's file names, one per line, to "<id>.txt".
    assertEquals("f.txt\n", readString(dir.resolve(s"${d.id}.txt")))
  }

  @Test def errors(): Unit = {
    // Only mappings "1" and "2" exist, so "3", "0" and a non-number are all 400.
    Seq("3", "0", "x").foreach(n => assertEquals(400, run(ds.getRDFUserMetadata(d.id, n), email).status))
    // Each of these endpoints rejects a JSON array body with 400.
    Seq(ds.addMetadata(d.id), ds.addUserMetadata(d.id), ds.searchDatasetsUserMetadata(), ds.addMetadataJsonLD(d.id))
      .foreach(ref => assertEquals(400, run(ref, email, AnyContentAsJson(Json.arr(1))).status))
    Seq(ds.getUserMetadataJSON(UUID("nope")), ds.addMetadata(UUID("nope")), ds.getRDFURLsForDataset(UUID("nope")))
      .foreach(ref => assertEquals(404, run(ref, email).status))
  }
}
