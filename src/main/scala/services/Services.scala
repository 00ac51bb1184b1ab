package services

import java.io.ByteArrayOutputStream
import java.util.zip.{ZipEntry, ZipOutputStream}
import javax.xml.parsers.DocumentBuilderFactory
import models._
import play.api.libs.json._
import play.api.mvc.Request
import scala.collection.concurrent.TrieMap

/** The in-memory state of one kind of model. */
class Store[T <: Model] {
  val map: TrieMap[UUID, T] = TrieMap.empty
  def get(id: UUID): Option[T] = map.get(id)
  def all: List[T] = map.values.toList
  def add(item: T): T = { map(item.id) = item; item }
}

object Users extends Store[User] {
  def findByEmail(email: String): Option[User] = all.find(_.email.equalsIgnoreCase(email))

  /** The signed-in user; the first sign-in of an address creates its user. */
  def current(request: Request[_]): Option[User] = SignIn.email(request).map { email =>
    synchronized(findByEmail(email).getOrElse(add(User(UUID.generate(), email, email.takeWhile(_ != '@')))))
  }

  def follow(user: User, id: UUID): Unit = user.following = (user.following :+ id).distinct
  def unfollow(user: User, id: UUID): Unit = user.following = user.following.filterNot(_ == id)

  /** Drops an id from every user's lists. */
  def forget(id: UUID): Unit = all.foreach { u =>
    u.viewed = u.viewed.filterNot(_ == id)
    u.following = u.following.filterNot(_ == id)
    u.lists = u.lists.map { case (k, v) => k -> v.filterNot(_ == id.stringify) }
  }
}

object Spaces extends Store[Space] {
  def isMember(user: User, space: UUID): Boolean = get(space).exists(_.userRoles.contains(user.id))

  /** Who may edit a collection or a dataset: its author, or a member of one of its spaces. */
  def canEdit(user: User, item: Shared): Boolean = item.author == user.id || item.spaces.exists(isMember(user, _))
}

object Collections extends Store[Collection] {
  /** Puts the dataset in the collection; the dataset's own list of collections follows. */
  def addDataset(collection: Collection, dataset: Dataset): Unit = {
    collection.datasets = (collection.datasets :+ dataset.id).distinct
    dataset.collections = (dataset.collections :+ collection.id).distinct
  }
}

object Files extends Store[File] {
  /** Stores a new file, reads its XML metadata when it is XML, and submits it to the extractors of the dataset's spaces. */
  def store(filename: String, contentType: String, bytes: Array[Byte], author: User, dataset: Dataset): File = {
    val file = add(File(UUID.generate(), filename, contentType, bytes, author.id))
    if (contentType.contains("xml") || filename.toLowerCase.endsWith(".xml")) {
      val factory = DocumentBuilderFactory.newInstance
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
      file.xmlMetadata = scala.util.Try(xmlToJson(factory.newDocumentBuilder
        .parse(new java.io.ByteArrayInputStream(bytes)).getDocumentElement)).toOption
    }
    dataset.spaces.flatMap(Spaces.get).flatMap(_.extractors).distinct.foreach(ExtractionBus.submit(file.id, _))
    file
  }

  /** Removes those of the files that no dataset holds any more. */
  def removeUnheld(ids: Seq[UUID]): Unit = {
    val held = Datasets.all.flatMap(Datasets.allFiles).map(_.id).toSet
    ids.filterNot(held).foreach(map.remove)
  }

  /** An element becomes an object of its child elements (repeated ones an array), text becomes a string. */
  private def xmlToJson(element: org.w3c.dom.Element): JsObject = {
    def value(e: org.w3c.dom.Element): JsValue = {
      val nodes = e.getChildNodes
      val children = (0 until nodes.getLength).map(nodes.item).collect { case c: org.w3c.dom.Element => c }
      if (children.isEmpty) JsString(e.getTextContent.trim) else JsObject(children.map(_.getTagName).distinct.map { tag =>
        children.filter(_.getTagName == tag).map(value) match { case Seq(one) => tag -> one; case many => tag -> JsArray(many) }
      })
    }
    Json.obj(element.getTagName -> value(element))
  }
}

object Folders extends Store[Folder] {
  /** The files of a folder and of the folders under it. */
  def allFiles(folder: Folder): List[UUID] = folder.files ++ folder.folders.flatMap(get).flatMap(allFiles)

  /** The dataset's folders at any depth. */
  def folders(dataset: Dataset): List[Folder] = all.filter(_.datasetId == dataset.id)

  /** Takes the file out of the dataset's top level and folders; false when it was in none of them. */
  def unlink(dataset: Dataset, fileId: UUID): Boolean = {
    val holders = folders(dataset).filter(_.files.contains(fileId))
    holders.foreach(f => f.files = f.files.filterNot(_ == fileId))
    val top = dataset.files.contains(fileId)
    dataset.files = dataset.files.filterNot(_ == fileId)
    top || holders.nonEmpty
  }
}

object Previews extends Store[Preview]

object Vocabularies extends Store[Vocabulary]

/** Each user's selected dataset ids. */
object Selections {
  val map: TrieMap[UUID, List[UUID]] = TrieMap.empty
}

object Datasets extends Store[Dataset] {
  /** The files at the top level and in its folders. */
  def allFiles(dataset: Dataset): List[File] =
    (dataset.files ++ dataset.folders.flatMap(Folders.get).flatMap(Folders.allFiles)).flatMap(Files.get)

  /** One zip entry per file: `<prefix><dataset name>/<file name>`. */
  def zipEntries(dataset: Dataset, prefix: String = ""): List[(String, Array[Byte])] =
    allFiles(dataset).map(f => s"$prefix${dataset.name}/${f.filename}" -> f.bytes)

  /** Adds the tags that the dataset does not have yet. */
  def addTags(dataset: Dataset, user: User, names: Seq[String]): Unit =
    dataset.tags ++= names.map(_.trim).filter(n => n.nonEmpty && !dataset.tags.exists(_.name == n)).distinct.map(Tag(_, user.id))

  /** Indexes the dataset, and with recursive its files. */
  def index(dataset: Dataset, recursive: Boolean): Unit = {
    SearchIndex.index("dataset", dataset.id, dataset.toJson)
    if (recursive) allFiles(dataset).foreach(f => SearchIndex.index("file", f.id, f.toJson))
  }

  /** Deletes the dataset, its folders, and its files unless kept or held by another dataset; no link to it stays behind. */
  def delete(dataset: Dataset, keepFiles: Boolean = false): Unit = {
    val files = allFiles(dataset).map(_.id)
    Folders.folders(dataset).foreach(f => Folders.map.remove(f.id))
    Collections.all.foreach(c => c.datasets = c.datasets.filterNot(_ == dataset.id))
    Selections.map.foreach { case (u, ids) => Selections.map(u) = ids.filterNot(_ == dataset.id) }
    Users.forget(dataset.id)
    map.remove(dataset.id)
    if (!keepFiles) Files.removeUnheld(files)
  }
}

object Zip {
  /** A zip of the entries, compressed at the Deflater level (0-9); a name already used gets " (2)", " (3)"… before
    * its extension. */
  def apply(entries: Seq[(String, Array[Byte])], level: Int): Array[Byte] = {
    val bytes = new ByteArrayOutputStream
    val zip = new ZipOutputStream(bytes)
    zip.setLevel(level)
    val used = scala.collection.mutable.Set.empty[String]
    def unique(name: String): String = {
      val dot = name.lastIndexOf('.') match { case i if i > name.lastIndexOf('/') + 1 => i; case _ => name.length }
      (Iterator(name) ++ Iterator.from(2).map(n => s"${name.take(dot)} ($n)${name.drop(dot)}")).find(used.add).get
    }
    entries.foreach { case (name, data) => zip.putNextEntry(new ZipEntry(unique(name))); zip.write(data); zip.closeEntry() }
    zip.close()
    bytes.toByteArray
  }
}
