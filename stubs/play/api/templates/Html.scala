// Stand-in for Play 2.2's HTML content type: markup that a view has already escaped.
package play.api.templates

case class Html(body: String) {
  override def toString: String = body
}
