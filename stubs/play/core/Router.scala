// Stand-in for the Play 2.2 router's route description (the Play 2.2 build is served by no registry we reach).
package play.core

object Router {
  case class HandlerDef(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]], verb: String, comments: String, path: String)
}
