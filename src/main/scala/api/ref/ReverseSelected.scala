/*
 * Produces handler references for api.Selected controller actions, each pairing the action the
 * controller returns with HandlerDef route metadata: controller and method name, parameter
 * classes, HTTP verb and a path appended to Routes.prefix. The controller instance comes from the
 * running application's global object, or from play.api.DefaultGlobal when no application is
 * running. Several paths are shared and told apart only by verb, so each verb and path string must
 * stay in step with the route it describes.
 */
import play.api.mvc.HandlerRef
import play.core.Router.HandlerDef

package api.ref {

  class ReverseSelected {
  
  
    def clearAll(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Selected]).clearAll(), HandlerDef(this, "api.Selected", "clearAll", Seq(), "POST", """""", Routes.prefix + """api/selected/clear""")
    )
  
    /**
     * Shares api/selected/files with deleteAll, and the GET here versus DELETE there is what
     * separates the two routes.
     */
    def downloadAll(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Selected]).downloadAll(), HandlerDef(this, "api.Selected", "downloadAll", Seq(), "GET", """""", Routes.prefix + """api/selected/files""")
    )
  
    def remove(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Selected]).remove(), HandlerDef(this, "api.Selected", "remove", Seq(), "POST", """""", Routes.prefix + """api/selected/remove""")
    )
  
    def deleteAll(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Selected]).deleteAll(), HandlerDef(this, "api.Selected", "deleteAll", Seq(), "DELETE", """""", Routes.prefix + """api/selected/files""")
    )
  
    def add(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Selected]).add(), HandlerDef(this, "api.Selected", "add", Seq(), "POST", """""", Routes.prefix + """api/selected""")
    )
  
    def get(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Selected]).get(), HandlerDef(this, "api.Selected", "get", Seq(), "GET", """""", Routes.prefix + """api/selected""")
    )
  
    /**
     * This is the only action that takes an argument: tags goes straight to the controller, and
     * List[String] is the single entry in the HandlerDef parameter types.
     */
    def tagAll(tags: List[String]): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Selected]).tagAll(tags:List[String]), HandlerDef(this, "api.Selected", "tagAll", Seq(classOf[List[String]]), "POST", """""", Routes.prefix + """api/selected/tag""")
    )
  
  }

}
