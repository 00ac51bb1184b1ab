/*
 * Builds Play handler references for each action of the api.Vocabularies controller, so the action
 * can be named together with its route metadata. Each method pairs a call on the controller
 * instance with a HandlerDef that records the controller name, the action name, the parameter
 * classes in call order, the HTTP verb and the route pattern, with Routes.prefix put in front. The
 * controller is found the same way every time: through the running application's global settings
 * when Play.maybeApplication holds one, and through DefaultGlobal when it does not. No state is
 * kept, and each call builds a fresh HandlerRef.
 */
import api.Vocabularies
import models.UUID
import play.api.{DefaultGlobal, Play}
import play.core.Router.HandlerDef

package api.ref {

  // Handler references for the actions of the api.Vocabularies controller
  class ReverseVocabularies {

    /**
     * An action with no parameters gets an empty Seq() of parameter classes, and its route is a
     * fixed path with no dynamic segments.
     */
    def getPublicVocabularies(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).getPublicVocabularies,
      HandlerDef(this, "api.Vocabularies", "getPublicVocabularies", Seq(), "GET", "", Routes.prefix + "api/vocabularies/getPublic")
    )

    /**
     * The isPublic value goes to the action but does not appear in the route path.
     * Seq(classOf[Boolean]) records only its type. The form variant below is also a POST but uses
     * a different path.
     */
    def createVocabularyFromJson(isPublic: Boolean): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).createVocabularyFromJson(isPublic),
      HandlerDef(this, "api.Vocabularies", "createVocabularyFromJson", Seq(classOf[Boolean]), "POST", "", Routes.prefix + "api/vocabularies/createVocabularyFromJson")
    )

    def createVocabularyFromForm(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).createVocabularyFromForm,
      HandlerDef(this, "api.Vocabularies", "createVocabularyFromForm", Seq(), "POST", "", Routes.prefix + "api/vocabularies/createVocabulary")
    )

    /**
     * A $vocab_id<[^/]+> segment matches one path segment that contains no slash, such as "abc123"
     * in api/vocabularies/abc123.
     */
    def get(vocab_id: UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).get(vocab_id),
      HandlerDef(this, "api.Vocabularies", "get", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/vocabularies/$vocab_id<[^/]+>")
    )

    /**
     * The name takes one segment and is followed by the fixed /getByNameAuthor suffix.
     */
    def getByNameAndAuthor(name: String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).getByNameAndAuthor(name),
      HandlerDef(this, "api.Vocabularies", "getByNameAndAuthor", Seq(classOf[String]), "GET", "", Routes.prefix + "api/vocabularies/$name<[^/]+>/getByNameAuthor")
    )

    def list(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).list,
      HandlerDef(this, "api.Vocabularies", "list", Seq(), "GET", "", Routes.prefix + "api/vocabularies/list")
    )

    /**
     * Uses PUT. Its path begins with api/editVocabulary rather than api/vocabularies.
     */
    def editVocabulary(vocab_id: UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).editVocabulary(vocab_id),
      HandlerDef(this, "api.Vocabularies", "editVocabulary", Seq(classOf[UUID]), "PUT", "", Routes.prefix + "api/editVocabulary/$vocab_id<[^/]+>")
    )

    /**
     * The route has the same shape as get's, with one segment after api/vocabularies/, but records
     * a String parameter instead of a UUID.
     */
    def getByName(name: String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).getByName(name),
      HandlerDef(this, "api.Vocabularies", "getByName", Seq(classOf[String]), "GET", "", Routes.prefix + "api/vocabularies/$name<[^/]+>")
    )

    /**
     * The two UUID classes in the Seq follow the argument order: vocabulary id first, then space
     * id.
     */
    def addToSpace(vocab_id: UUID, space_id: UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).addToSpace(vocab_id, space_id),
      HandlerDef(this, "api.Vocabularies", "addToSpace", Seq(classOf[UUID], classOf[UUID]), "POST", "", Routes.prefix + "api/vocabularies/$vocab_id<[^/]+>/addToSpace/$space_id<[^/]+>")
    )

    /**
     * Takes the two ids in the same order as addToSpace, and the route pattern is used exactly as
     * written here.
     */
    def removeFromSpace(vocab_id: UUID, space_id: UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).removeFromSpace(vocab_id, space_id),
      HandlerDef(this, "api.Vocabularies", "removeFromSpace", Seq(classOf[UUID], classOf[UUID]), "POST", "", Routes.prefix + "api/vocabuliaries/$vocab_id<[^/]+>/removeFromSpace/$space_id<[^/]+>")
    )

    def getByAuthor(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Vocabularies]).getByAuthor,
      HandlerDef(this, "api.Vocabularies", "getByAuthor", Seq(), "GET", "", Routes.prefix + "api/vocabularies/getByAuthor")
    )

  }

}
