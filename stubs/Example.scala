// Stand-in for the Play server's part: it starts the application and runs requests through the ref classes,
// printing each answer. `Example.run` is how a caller (this example, a test) runs an action without HTTP.
import api.ref._
import java.nio.charset.StandardCharsets.UTF_8
import play.api.libs.json.{JsObject, Json}
import play.api.mvc._
import play.api.{Application, DefaultGlobal, Play}

object Example {
  /** Runs the action of a ref on a request signed in as `email` (empty: not signed in). */
  def run(ref: HandlerRef[_], body: AnyContent = AnyContentAsEmpty, email: String = ""): Result =
    ref.handler.asInstanceOf[Action[AnyContent]](Request(ref.handlerDef.verb, ref.handlerDef.path, body,
      if (email.isEmpty) Map.empty else Map("email" -> email)))

  def main(args: Array[String]): Unit = {
    Play.start(Application(DefaultGlobal))
    val me = "alice@example.org"
    def step(name: String, ref: HandlerRef[_], body: AnyContent = AnyContentAsEmpty): String = {
      val result = run(ref, body, me)
      val text = if (result.contentType == "application/zip") s"<zip of ${result.body.length} bytes>" else new String(result.body, UTF_8)
      println(s"$name: ${result.status} $text")
      scala.util.Try((Json.parse(result.body) \ "id").as[String]).getOrElse("none")
    }
    def json(o: JsObject) = AnyContentAsJson(o)
    step("sign in", new ReverseUsers().getUser())
    val collection = step("create collection", new ReverseCollections().createCollection(),
      json(Json.obj("name" -> "Field notes", "description" -> "Notes from the survey")))
    val dataset = step("create dataset", new ReverseDatasets().createEmptyDataset(),
      json(Json.obj("name" -> "Survey 2026", "description" -> "River samples", "collection" -> collection)))
    val file = FilePart("samples.csv", Some("text/csv"), "site,ph\nA,7.1\nB,6.8\n".getBytes(UTF_8))
    step("upload file", new ReverseDatasets().uploadToDatasetFile(models.UUID(dataset)),
      AnyContentAsMultipartFormData(MultipartFormData(Seq(file))))
    step("list datasets", new ReverseDatasets().list(None, None, 10))
    step("download dataset", new ReverseDatasets().download(models.UUID(dataset), 6))
    Play.stop()
  }
}
