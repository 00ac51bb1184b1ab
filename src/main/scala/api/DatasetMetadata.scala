package api

import com.typesafe.config.ConfigFactory
import java.nio.file.Paths
import models._
import play.api.libs.json._
import play.api.mvc._
import scala.jdk.CollectionConverters._
import services.Datasets

/** The metadata, search, RDF and dump actions of api.Datasets. */
trait DatasetMetadata extends ApiController {
  /** An edit of a dataset that the user may edit, with a body that is a JSON object. */
  private def edit(id: UUID)(block: (Dataset, JsObject) => Result): Action[AnyContent] =
    editDataset(id)((request, _, d) => body(request)(block(d, _)))

  private def body(request: Request[AnyContent])(block: JsObject => Result): Result =
    json(request).asOpt[JsObject].fold(error(BadRequest, "body must be a JSON object"))(block)

  private def mappings: List[String] = ConfigFactory.load().getStringList("rdf.mappings").asScala.toList

  /** Mapping number n (1-based) names the n-th namespace of `rdf.mappings`; anything else: 400. */
  private def mapping(number: String)(block: String => Result): Result =
    number.toIntOption.flatMap(n => mappings.lift(n - 1)).fold(error(BadRequest, s"no RDF mapping $number"))(block)

  /** The JSON-LD entries of that agent, or all of them. */
  private def byAgent(extractor: Option[String])(entry: Metadata): Boolean = extractor.forall(_ == entry.agent)

  def addMetadata(id: UUID): Action[AnyContent] = edit(id) { (d, metadata) => d.technicalMetadata :+= metadata; success }

  def getTechnicalMetadataJSON(id: UUID): Action[AnyContent] = readDataset(id)(d => Ok(Json.toJson(d.technicalMetadata)))

  def addUserMetadata(id: UUID): Action[AnyContent] = edit(id) { (d, metadata) => d.userMetadata = d.userMetadata.deepMerge(metadata); success }

  def getUserMetadataJSON(id: UUID): Action[AnyContent] = readDataset(id)(d => Ok(d.userMetadata))

  def getXMLMetadataJSON(id: UUID): Action[AnyContent] = readDataset(id)(d => Ok(Json.toJson(Datasets.allFiles(d).flatMap(_.xmlMetadata))))

  /** {content (any JSON), agent?}: the agent defaults to the user's email. */
  def addMetadataJsonLD(id: UUID): Action[AnyContent] = editDataset(id) { (request, user, d) =>
    (json(request) \ "content").toOption.fold(error(BadRequest, "content is required")) { content =>
      val entry = Metadata(UUID.generate(), field(request, "agent").getOrElse(user.email), content)
      d.jsonld :+= entry
      Ok(Json.obj("id" -> entry.id))
    }
  }

  def getMetadataJsonLD(id: UUID, extractor: Option[String]): Action[AnyContent] = readDataset(id) { d =>
    Ok(Json.toJson(d.jsonld.filter(byAgent(extractor)).map(_.toJson)))
  }

  def removeMetadataJsonLD(id: UUID, extractor: Option[String]): Action[AnyContent] =
    editDataset(id) { (_, _, d) => d.jsonld = d.jsonld.filterNot(byAgent(extractor)); success }

  /** The distinct keys of the vocabularies in the dataset's spaces, or only in that space. */
  def getMetadataDefinitions(id: UUID, space: Option[String]): Action[AnyContent] = readDataset(id) { d =>
    val spaces = space.fold(d.spaces)(s => List(UUID(s)))
    Ok(Json.toJson(services.Vocabularies.all.filter(_.spaces.exists(spaces.contains)).flatMap(_.keys).distinct))
  }

  /** The datasets where every pair {key: value} of the body is in one of the objects that `metadata` gives. */
  private def search(request: Request[AnyContent])(metadata: Dataset => Seq[JsObject]): Result = body(request) { query =>
    Ok(Json.toJson(Datasets.all.filter(d => query.fields.forall { case (key, value) =>
      metadata(d).exists(_.value.get(key).contains(value)) }).map(_.toJson)))
  }

  def searchDatasetsGeneralMetadata(): Action[AnyContent] = UserAction { (request, _) => search(request)(_.technicalMetadata) }

  def searchDatasetsUserMetadata(): Action[AnyContent] = UserAction { (request, _) => search(request)(d => List(d.userMetadata)) }

  /** One md:<key> property per user-metadata key; strings as they are, other JSON stringified. */
  def getRDFUserMetadata(id: UUID, mappingNum: String): Action[AnyContent] = readDataset(id) { d =>
    mapping(mappingNum) { namespace =>
      val properties = d.userMetadata.fields.map { case (key, value) =>
        val text = value match { case JsString(s) => s; case other => Json.stringify(other) }
        s"<md:$key>${text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")}</md:$key>"
      }
      Ok(s"""<?xml version="1.0" encoding="UTF-8"?>
            |<rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#" xmlns:md="$namespace">
            |<rdf:Description rdf:about="${Routes.prefix}api/datasets/$id">${properties.mkString}</rdf:Description>
            |</rdf:RDF>""".stripMargin).as("application/rdf+xml")
    }
  }

  def getRDFURLsForDataset(id: UUID): Action[AnyContent] = readDataset(id) { _ =>
    Ok(JsObject(mappings.indices.map(_ + 1).map(n => n.toString -> JsString(s"${Routes.prefix}api/datasets/rdfUserMetadata/$id?mappingNum=$n"))))
  }

  /** Writes `<id>.<extension>` for each dataset under the setting `dump.dir`; answers how many. */
  private def dump(extension: String)(content: Dataset => String): Action[AnyContent] = UserAction { (_, _) =>
    val dir = java.nio.file.Files.createDirectories(Paths.get(ConfigFactory.load().getString("dump.dir")))
    val datasets = Datasets.all
    datasets.foreach(d => java.nio.file.Files.writeString(dir.resolve(s"${d.id}.$extension"), content(d)))
    Ok(Json.obj("written" -> datasets.size))
  }

  def dumpDatasetsMetadata(): Action[AnyContent] = dump("json") { d =>
    Json.stringify(JsObject(d.toJson.fields.filter(f => Set("id", "name", "technicalMetadata", "userMetadata", "jsonld")(f._1))))
  }

  def dumpDatasetGroupings(): Action[AnyContent] = dump("txt")(d => Datasets.allFiles(d).map(_.filename + "\n").mkString)
}
