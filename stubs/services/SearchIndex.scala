// Stand-in for the search index: each indexed document (kind, id, JSON) is kept in memory.
package services

import models.UUID
import play.api.libs.json.JsValue
import scala.collection.concurrent.TrieMap

object SearchIndex {
  val documents: TrieMap[(String, UUID), JsValue] = TrieMap.empty

  def index(kind: String, id: UUID, document: JsValue): Unit = documents((kind, id)) = document
}
