/** The prefix that every route path of the ref classes starts with. */
package object Routes {
  val prefix: String = "/"
}
