// Stand-in for the extraction bus: it knows the extractors named by the setting `extractors` and keeps each
// submitted job pending; nothing completes a job here.
package services

import com.typesafe.config.ConfigFactory
import models.UUID
import scala.collection.mutable.ListBuffer
import scala.jdk.CollectionConverters._

case class Job(file: UUID, extractor: String)

object ExtractionBus {
  val pending: ListBuffer[Job] = ListBuffer.empty

  def extractors: List[String] = ConfigFactory.load().getStringList("extractors").asScala.toList

  def submit(file: UUID, extractor: String): Unit = synchronized { pending += Job(file, extractor) }

  def isPending(file: UUID): Boolean = synchronized { pending.exists(_.file == file) }
}
