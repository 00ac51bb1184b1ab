/*
 * Defines the in-memory domain: users, collections, datasets with their files, folders and
 * previews, spaces and vocabularies, plus the tags, metadata, comments and events a dataset holds.
 * Every stored entity extends Model, whose UUID id is what a Store keys it by; Named and Shared
 * expose the fields that list filters and Spaces.canEdit read. Changeable fields are vars that
 * services and controllers overwrite in place. Each toJson builds its API object by hand and
 * writes every Instant as its toString text.
 */
package models

import java.time.Instant
import play.api.libs.json._

/**
 * The id is the key a Store uses, so two items with the same id replace each other.
 */
trait Model { def id: UUID }

/** What the list filters (title, date, limit) read. */
trait Named extends Model { def name: String; def created: Instant }

/** A collection or a dataset: its author and the members of its spaces may edit it. */
trait Shared extends Named { def author: UUID; def spaces: List[UUID] }

/**
 * Users.current creates users with firstName set to the part of the email before '@' and the other
 * fields at their defaults.
 */
case class User(id: UUID, email: String, var firstName: String, var lastName: String = "",
                var lists: Map[String, List[String]] = Map.empty, var viewed: List[UUID] = Nil, var following: List[UUID] = Nil) extends Model {
  /**
   * trim removes the space left when lastName is empty: "Ann" and "" give "Ann".
   */
  def fullName: String = s"$firstName $lastName".trim
  def toJson: JsObject = Json.obj("id" -> id, "email" -> email, "firstName" -> firstName, "lastName" -> lastName,
    "fullName" -> fullName, "lists" -> lists, "viewed" -> viewed, "following" -> following)
}

case class Collection(id: UUID, var name: String, var description: String, author: UUID, created: Instant = Instant.now,
                      var datasets: List[UUID] = Nil, var parents: List[UUID] = Nil, var children: List[UUID] = Nil,
                      var spaces: List[UUID] = Nil, var rootSpaces: List[UUID] = Nil, var previews: List[UUID] = Nil) extends Shared {
  /**
   * rootSpaces is written under the snake_case key "root_spaces" while the other keys keep their
   * field names.
   */
  def toJson: JsObject = Json.obj("id" -> id, "name" -> name, "description" -> description, "created" -> created.toString,
    "author" -> author, "datasets" -> datasets, "parents" -> parents, "children" -> children, "spaces" -> spaces,
    "root_spaces" -> rootSpaces, "previews" -> previews)
}

case class Tag(name: String, author: UUID, created: Instant = Instant.now) {
  def toJson: JsObject = Json.obj("name" -> name, "author" -> author, "created" -> created.toString)
}

/**
 * Every text field defaults to "" and allowDownload to true.
 */
case class License(licenseType: String = "", rightsHolder: String = "", licenseText: String = "", licenseUrl: String = "", allowDownload: Boolean = true)

/** A JSON-LD metadata entry and the agent (user or extractor) that wrote it. */
case class Metadata(id: UUID, agent: String, content: JsValue, created: Instant = Instant.now) {
  def toJson: JsObject = Json.obj("id" -> id, "agent" -> agent, "content" -> content, "created" -> created.toString)
}

case class Comment(id: UUID, author: UUID, text: String, created: Instant = Instant.now)

case class Event(user: UUID, kind: String, detail: JsObject, created: Instant = Instant.now)

/**
 * Datasets.addTags keeps tag names unique on the dataset; access defaults to "DEFAULT".
 */
case class Dataset(id: UUID, var name: String, var description: String, author: UUID, created: Instant = Instant.now,
                   var files: List[UUID] = Nil, var folders: List[UUID] = Nil, var collections: List[UUID] = Nil,
                   var spaces: List[UUID] = Nil, var tags: List[Tag] = Nil, var creators: List[String] = Nil,
                   var license: License = License(), var access: String = "DEFAULT",
                   var technicalMetadata: List[JsObject] = Nil, var userMetadata: JsObject = Json.obj(),
                   var jsonld: List[Metadata] = Nil, var comments: List[Comment] = Nil, var events: List[Event] = Nil) extends Shared {
  /**
   * The license is written as a nested object, and comments and events inline, since their classes
   * have no toJson.
   */
  def toJson: JsObject = Json.obj("id" -> id, "name" -> name, "description" -> description, "created" -> created.toString,
    "author" -> author, "files" -> files, "folders" -> folders, "collections" -> collections, "spaces" -> spaces,
    "tags" -> tags.map(_.toJson),
    "creators" -> creators, "license" -> Json.obj("licenseType" -> license.licenseType, "rightsHolder" -> license.rightsHolder,
      "licenseText" -> license.licenseText, "licenseUrl" -> license.licenseUrl, "allowDownload" -> license.allowDownload),
    "access" -> access, "technicalMetadata" -> technicalMetadata, "userMetadata" -> userMetadata,
    "jsonld" -> jsonld.map(_.toJson),
    "comments" -> comments.map(c => Json.obj("id" -> c.id, "author" -> c.author, "text" -> c.text, "created" -> c.created.toString)),
    "events" -> events.map(e => Json.obj("user" -> e.user, "kind" -> e.kind, "detail" -> e.detail, "created" -> e.created.toString)))
}

/**
 * The content is held in bytes in memory; Datasets.zipEntries reads them, while toJson reports
 * only their count as size.
 */
case class File(id: UUID, filename: String, contentType: String, bytes: Array[Byte], author: UUID,
                created: Instant = Instant.now, var xmlMetadata: Option[JsValue] = None) extends Model {
  def toJson: JsObject = Json.obj("id" -> id, "filename" -> filename, "contentType" -> contentType, "size" -> bytes.length,
    "created" -> created.toString, "author" -> author)
}

/** parentType is "dataset" or "folder". */
case class Folder(id: UUID, var name: String, datasetId: UUID, var parentId: UUID, var parentType: String,
                  var files: List[UUID] = Nil, var folders: List[UUID] = Nil) extends Model

case class Preview(id: UUID, file: Option[UUID], contentType: String, var collection: Option[UUID] = None) extends Model

/**
 * status defaults to "trial", the value the space list's onlyTrial filter keeps; userRoles maps a
 * user id to a role, and any entry makes that user a member.
 */
case class Space(id: UUID, var name: String, var description: String, creator: UUID, var isPublic: Boolean,
                 created: Instant = Instant.now, var status: String = "trial", var userRoles: Map[UUID, String] = Map.empty,
                 var requests: List[UUID] = Nil, var extractors: List[String] = Nil) extends Named

/**
 * spaces is rewritten in place when a vocabulary is added to or removed from a space.
 */
case class Vocabulary(id: UUID, var name: String, author: UUID, var keys: List[String], var description: String,
                      var isPublic: Boolean, var spaces: List[UUID] = Nil, created: Instant = Instant.now) extends Named
