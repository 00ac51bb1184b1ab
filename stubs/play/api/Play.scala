// Stand-in for the Play 2.2 application and its global settings: only the members that this project calls.
package play.api

trait GlobalSettings {
  /** A new controller through its no-argument constructor. */
  def getControllerInstance[A](controllerClass: Class[A]): A = controllerClass.getDeclaredConstructor().newInstance()
}

object DefaultGlobal extends GlobalSettings

case class Application(global: GlobalSettings)

object Play {
  @volatile private var current: Option[Application] = None
  def maybeApplication: Option[Application] = current
  def start(app: Application): Unit = current = Some(app)
  def stop(): Unit = current = None
}
