package models

import play.api.libs.json.{JsString, Writes}

/** The id of a stored thing; new ids are random. */
case class UUID(stringify: String) {
  override def toString: String = stringify
}

object UUID {
  def generate(): UUID = UUID(java.util.UUID.randomUUID.toString)
  implicit val writes: Writes[UUID] = Writes(id => JsString(id.stringify))
}
