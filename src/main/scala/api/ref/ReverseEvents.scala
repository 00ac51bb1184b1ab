/*
 * Builds a handler reference for api.Events.sendExceptionEmail, paired with its POST route
 * metadata under Routes.prefix.
 */
import play.api.mvc.HandlerRef
import play.core.Router.HandlerDef

package api.ref {

  class ReverseEvents {
  
  
    def sendExceptionEmail(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Events]).sendExceptionEmail(), HandlerDef(this, "api.Events", "sendExceptionEmail", Seq(), "POST", """""", Routes.prefix + """sendEmail""")
    )
  
  }

}
