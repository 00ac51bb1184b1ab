/*
 * Builds handler references for the dataset API actions. Each method pairs a call to the action of
 * the same name on the api.Datasets controller, passing its own arguments through unchanged, with
 * a HandlerDef that records the controller name, action name, parameter classes, HTTP verb, route
 * comment text and path pattern. The controller instance is looked up through the running
 * application's global settings, or through play.api.DefaultGlobal when Play.maybeApplication is
 * None. The class keeps no state, so its methods can be called in any order and any number of
 * times.
 */
package api.ref

/**
 * Has no fields and no constructor arguments. Every method has the same two-part shape. To add or
 * change a route, keep the action name, the parameter class list, the verb and the path pattern in
 * step with each other and with the signature on api.Datasets. Arguments are forwarded by position
 * only, and most are UUIDs, so a swapped pair would still type-check.
 */
class ReverseDatasets {

  /**
   * Path patterns are Routes.prefix followed by a literal that starts with "api/", so any leading
   * separator must come from Routes.prefix. Each $name<[^/]+> is one dynamic segment of one or
   * more characters other than '/'. For example, ".../datasets/abc123/detachdelete" fits this
   * pattern, while an id holding a slash would spread over two segments and fail to match.
   */
  def detachAndDeleteDataset(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    // The first constructor argument is the action call. The second is its metadata: controller
    // name, action name, parameter classes, verb, comment text, then path.
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).detachAndDeleteDataset(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """detachAndDeleteDataset""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/detachdelete"""))
  }

  /**
   * Unlike most routes here, the id comes after a fixed segment named like the action, so the path
   * ends in the id rather than beginning with it.
   */
  def getRDFURLsForDataset(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getRDFURLsForDataset(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """getRDFURLsForDataset""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/getRDFURLsForDataset/$id<[^/]+>"""))
  }

  /**
   * The parameter class list names both UUID and String, but only id appears in the path pattern,
   * so mappingNum is not a path segment.
   */
  def getRDFUserMetadata(id:models.UUID, mappingNum:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getRDFUserMetadata(id, mappingNum), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """getRDFUserMetadata""", Seq(classOf[models.UUID], classOf[String]), """GET""", """""", Routes.prefix + """api/datasets/rdfUserMetadata/$id<[^/]+>"""))
  }

  /**
   * Read-only route (GET) keyed by a single id segment followed by a fixed suffix.
   */
  def getPreviews(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getPreviews(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """getPreviews""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/getPreviews"""))
  }

  /**
   * classOf[Boolean] in Scala yields the primitive boolean class, not java.lang.Boolean. The
   * recursive flag is recorded among the parameter classes but has no segment in the path.
   */
  def reindex(id:models.UUID, recursive:Boolean): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).reindex(id, recursive), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """reindex""", Seq(classOf[models.UUID], classOf[Boolean]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/reindex"""))
  }

  /**
   * With no arguments, the parameter class list is the empty Seq() and the path has no dynamic
   * segment.
   */
  def searchDatasetsGeneralMetadata(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).searchDatasetsGeneralMetadata(), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """searchDatasetsGeneralMetadata""", Seq(), """POST""", """""", Routes.prefix + """api/datasets/searchmetadata"""))
  }

  /**
   * This singular form posts to .../removeTag. It differs from removeTags (.../tags/remove) and
   * removeAllTags (.../tags/remove_all), and all three use POST, so only the path tells them
   * apart.
   */
  def removeTag(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeTag(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """removeTag""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/removeTag"""))
  }

  /**
   * Posts to a fixed .../license suffix after the id segment.
   */
  def updateLicense(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateLicense(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """updateLicense""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/license"""))
  }

  /**
   * Two dynamic segments are bound in signature order. For "api/datasets/D1/files/F1", ds_id is D1
   * and file_id is F1. Both are UUIDs, so reversing them in the call would compile. This path has
   * one more segment than the one used by uploadToDatasetFile.
   */
  def attachExistingFile(ds_id:models.UUID, file_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).attachExistingFile(ds_id, file_id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """attachExistingFile""", Seq(classOf[models.UUID], classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$ds_id<[^/]+>/files/$file_id<[^/]+>"""))
  }

  /**
   * Uses the .../listAllFiles suffix. datasetFilesList uses .../listFiles, so the two are separate
   * paths with the same verb.
   */
  def datasetAllFilesList(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).datasetAllFilesList(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """datasetAllFilesList""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/listAllFiles"""))
  }

  /**
   * classOf[Option[String]] loses its type argument to erasure, so the recorded class is just
   * Option. The same metadata.jsonld path is also used by addMetadataJsonLD (POST) and
   * getMetadataJsonLD (GET), and the DELETE verb is what separates this one.
   */
  def removeMetadataJsonLD(id:models.UUID, extractor:Option[String]): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeMetadataJsonLD(id, extractor), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """removeMetadataJsonLD""", Seq(classOf[models.UUID], classOf[Option[String]]), """DELETE""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata.jsonld"""))
  }

  /**
   * Three dynamic segments in the order ds_id, file_id, ignoreNotFound. ignoreNotFound is recorded
   * as a String segment, so it reaches the action as text, not as a parsed Boolean.
   */
  def detachFile(ds_id:models.UUID, file_id:models.UUID, ignoreNotFound:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).detachFile(ds_id, file_id, ignoreNotFound), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """detachFile""", Seq(classOf[models.UUID], classOf[models.UUID], classOf[String]), """POST""", """""", Routes.prefix + """api/datasets/$ds_id<[^/]+>/filesRemove/$file_id<[^/]+>/$ignoreNotFound<[^/]+>"""))
  }

  /**
   * Neither inFolder (primitive boolean class) nor fileCount (primitive int class) has a path
   * segment. Only id is taken from the path.
   */
  def addFileEvent(id:models.UUID, inFolder:Boolean, fileCount:Int): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addFileEvent(id, inFolder, fileCount), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """addFileEvent""", Seq(classOf[models.UUID], classOf[Boolean], classOf[Int]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/addFileEvent"""))
  }

  /**
   * A fixed path with no arguments. Any input the action needs cannot come from path segments.
   */
  def attachMultipleFiles(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).attachMultipleFiles(), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """attachMultipleFiles""", Seq(), """POST""", """""", Routes.prefix + """api/datasets/attachmultiple"""))
  }

  /**
   * PUT to .../creator/reorder. Creator routes differ by verb and suffix: addCreator is POST
   * .../creator and removeCreator is DELETE .../creator/remove. creator and newPos are not in the
   * path.
   */
  def moveCreator(id:models.UUID, creator:String, newPos:Int): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).moveCreator(id, creator, newPos), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """moveCreator""", Seq(classOf[models.UUID], classOf[String], classOf[Int]), """PUT""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/creator/reorder"""))
  }

  /**
   * The path sits directly under api/, not under api/datasets, though the controller is still
   * api.Datasets.
   */
  def dumpDatasetGroupings(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).dumpDatasetGroupings(), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """dumpDatasetGroupings""", Seq(), """POST""", """""", Routes.prefix + """api/dumpDatasetGroupings"""))
  }

  /**
   * GET with an id segment and a fixed .../isBeingProcessed suffix.
   */
  def isBeingProcessed(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).isBeingProcessed(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """isBeingProcessed""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/isBeingProcessed"""))
  }

  /**
   * Shares the .../metadata path with addMetadata. GET selects this action and POST selects that
   * one. The space Option is recorded as plain Option because of erasure.
   */
  def getMetadataDefinitions(id:models.UUID, space:Option[String]): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getMetadataDefinitions(id, space), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """getMetadataDefinitions""", Seq(classOf[models.UUID], classOf[Option[String]]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata"""))
  }

  /**
   * The path is under api/collections with a coll_id segment, yet the action is dispatched to
   * api.Datasets.
   */
  def listInCollection(coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listInCollection(coll_id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """listInCollection""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasets"""))
  }

  /**
   * POST to .../creator. The creator actions share the creator prefix but differ by suffix and
   * verb.
   */
  def addCreator(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addCreator(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """addCreator""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/creator"""))
  }

  /**
   * Three UUID segments bound by position. For ".../A/moveBetweenDatasets/B/F", datasetId is A,
   * toDataset is B and fileId is F. All three are the same type, so reordering the call arguments
   * would not be caught at compile time.
   */
  def moveFileBetweenDatasets(datasetId:models.UUID, toDataset:models.UUID, fileId:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).moveFileBetweenDatasets(datasetId, toDataset, fileId), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """moveFileBetweenDatasets""", Seq(classOf[models.UUID], classOf[models.UUID], classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/moveBetweenDatasets/$toDataset<[^/]+>/$fileId<[^/]+>"""))
  }

  /**
   * GET with an id segment and a fixed .../users suffix.
   */
  def users(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).users(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """users""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/users"""))
  }

  /**
   * Plural tag removal under .../tags/remove. Compare removeTag and removeAllTags, which are also
   * POST.
   */
  def removeTags(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeTags(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """removeTags""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags/remove"""))
  }

  /**
   * POST on the same .../metadata path that getMetadataDefinitions serves with GET.
   */
  def addMetadata(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addMetadata(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """addMetadata""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata"""))
  }

  /**
   * POST to .../files with only the dataset id. attachExistingFile adds a file_id segment after
   * files, so the two paths have different segment counts.
   */
  def uploadToDatasetFile(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).uploadToDatasetFile(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """uploadToDatasetFile""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/files"""))
  }

  /**
   * POST to .../tags/remove_all, a sibling of .../tags/remove.
   */
  def removeAllTags(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeAllTags(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """removeAllTags""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags/remove_all"""))
  }

  /**
   * Two UUID segments separated by a fixed copyDatasetToSpace segment, bound in the order
   * datasetId, spaceId.
   */
  def copyDatasetToSpace(datasetId:models.UUID, spaceId:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).copyDatasetToSpace(datasetId, spaceId), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """copyDatasetToSpace""", Seq(classOf[models.UUID], classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/copyDatasetToSpace/$spaceId<[^/]+>"""))
  }

  /**
   * GET on api/datasets/$id, the same path deleteDataset serves with DELETE. The [^/]+ segment
   * also accepts literal words such as canEdit or moveFileToDataset, so for GET this pattern
   * overlaps with listCanEdit and listMoveFileToDataset.
   */
  def get(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).get(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """get""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>"""))
  }

  /**
   * POST on the bare api/datasets path, which list serves with GET.
   */
  def createDataset(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).createDataset(), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """createDataset""", Seq(), """POST""", """""", Routes.prefix + """api/datasets"""))
  }

  /**
   * title and date are Option[String] (recorded as plain Option) and limit is a primitive int.
   * None of the three appears in the fixed .../canEdit path.
   */
  def listCanEdit(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listCanEdit(title, date, limit), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """listCanEdit""", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), """GET""", """""", Routes.prefix + """api/datasets/canEdit"""))
  }

  /**
   * POST to a fixed searchusermetadata path, next to searchDatasetsGeneralMetadata's
   * searchmetadata.
   */
  def searchDatasetsUserMetadata(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).searchDatasetsUserMetadata(), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """searchDatasetsUserMetadata""", Seq(), """POST""", """""", Routes.prefix + """api/datasets/searchusermetadata"""))
  }

  /**
   * POST on .../tags, the same path getTags serves with GET.
   */
  def addTags(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addTags(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """addTags""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags"""))
  }

  /**
   * DELETE to .../creator/remove. The creator value is a String parameter outside the path.
   */
  def removeCreator(id:models.UUID, creator:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeCreator(id, creator), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """removeCreator""", Seq(classOf[models.UUID], classOf[String]), """DELETE""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/creator/remove"""))
  }

  /**
   * POST to .../usermetadata. getUserMetadataJSON reads from the different .../usermetadatajson
   * path.
   */
  def addUserMetadata(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addUserMetadata(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """addUserMetadata""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/usermetadata"""))
  }

  /**
   * A fixed createempty path with no arguments, separate from createDataset's bare api/datasets.
   */
  def createEmptyDataset(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).createEmptyDataset(), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """createEmptyDataset""", Seq(), """POST""", """""", Routes.prefix + """api/datasets/createempty"""))
  }

  /**
   * GET on .../tags, the read side of the path that addTags posts to.
   */
  def getTags(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getTags(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """getTags""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags"""))
  }

  /**
   * The action is updateName but the path suffix is .../title, so callers must use title in the
   * URL.
   */
  def updateName(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateName(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """updateName""", Seq(classOf[models.UUID]), """PUT""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/title"""))
  }

  /**
   * POST to .../comment with only the id segment.
   */
  def comment(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).comment(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """comment""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/comment"""))
  }

  /**
   * compression is recorded as a primitive int and is not in the path.
   */
  def download(id:models.UUID, compression:Int): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).download(id, compression), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """download""", Seq(classOf[models.UUID], classOf[Int]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/download"""))
  }

  /**
   * Posts to a .../urls suffix, although the action name refers to JSON.
   */
  def uploadToDatasetJSON(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).uploadToDatasetJSON(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """uploadToDatasetJSON""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/urls"""))
  }

  /**
   * Uses .../listFiles. datasetAllFilesList uses .../listAllFiles.
   */
  def datasetFilesList(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).datasetFilesList(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """datasetFilesList""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/listFiles"""))
  }

  /**
   * POST side of the shared metadata.jsonld path. GET and DELETE map to the other two JSON-LD
   * actions.
   */
  def addMetadataJsonLD(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addMetadataJsonLD(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """addMetadataJsonLD""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata.jsonld"""))
  }

  /**
   * Only this route passes non-empty comment text: the section banner, with its line breaks and
   * dashes kept inside the triple-quoted string. The other routes in this class pass no text. Its
   * GET shares api/datasets with createDataset's POST.
   */
  def list(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).list(title, date, limit), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """list""", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), """GET""", """ ----------------------------------------------------------------------
 DATASETS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/datasets"""))
  }

  /**
   * The second parameter is named aceess here and is passed through under that name. It is not
   * part of the .../access path.
   */
  def updateAccess(id:models.UUID, aceess:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateAccess(id, aceess), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """updateAccess""", Seq(classOf[models.UUID], classOf[String]), """PUT""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/access"""))
  }

  /**
   * GET with a fixed .../xmlmetadatajson suffix after the id segment.
   */
  def getXMLMetadataJSON(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getXMLMetadataJSON(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """getXMLMetadataJSON""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/xmlmetadatajson"""))
  }

  /**
   * PUT to .../description, one of the PUT routes along with updateName, updateAccess and
   * moveCreator.
   */
  def updateDescription(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateDescription(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """updateDescription""", Seq(classOf[models.UUID]), """PUT""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/description"""))
  }

  /**
   * The action is updateInformation but the path suffix is .../editing, and the verb is POST
   * rather than PUT.
   */
  def updateInformation(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateInformation(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """updateInformation""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/editing"""))
  }

  /**
   * DELETE on api/datasets/$id, the same path get serves with GET.
   */
  def deleteDataset(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).deleteDataset(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """deleteDataset""", Seq(classOf[models.UUID]), """DELETE""", """""", Routes.prefix + """api/datasets/$id<[^/]+>"""))
  }

  /**
   * POST to .../unfollow. follow uses the same shape with a .../follow suffix.
   */
  def unfollow(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).unfollow(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """unfollow""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/unfollow"""))
  }

  /**
   * GET side of the metadata.jsonld path. extractor is an Option recorded with its type argument
   * erased.
   */
  def getMetadataJsonLD(id:models.UUID, extractor:Option[String]): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getMetadataJsonLD(id, extractor), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """getMetadataJsonLD""", Seq(classOf[models.UUID], classOf[Option[String]]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata.jsonld"""))
  }

  /**
   * POST to .../follow, the counterpart of unfollow.
   */
  def follow(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).follow(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """follow""", Seq(classOf[models.UUID]), """POST""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/follow"""))
  }

  /**
   * GET with a fixed .../technicalmetadatajson suffix.
   */
  def getTechnicalMetadataJSON(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getTechnicalMetadataJSON(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """getTechnicalMetadataJSON""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/technicalmetadatajson"""))
  }

  /**
   * The path api/dumpDatasetsMd is directly under api/, like dumpDatasetGroupings, and the action
   * name is longer than the path segment.
   */
  def dumpDatasetsMetadata(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).dumpDatasetsMetadata(), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """dumpDatasetsMetadata""", Seq(), """POST""", """""", Routes.prefix + """api/dumpDatasetsMd"""))
  }

  /**
   * coll_id follows a fixed listOutsideCollection segment under api/datasets, unlike
   * listInCollection, which lives under api/collections.
   */
  def listOutsideCollection(coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listOutsideCollection(coll_id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """listOutsideCollection""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/listOutsideCollection/$coll_id<[^/]+>"""))
  }

  /**
   * GET with a .../usermetadatajson suffix, distinct from the .../usermetadata path used for
   * posting.
   */
  def getUserMetadataJSON(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getUserMetadataJSON(id), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """getUserMetadataJSON""", Seq(classOf[models.UUID]), """GET""", """""", Routes.prefix + """api/datasets/$id<[^/]+>/usermetadatajson"""))
  }

  /**
   * file_id is a UUID in the signature but has no segment in the fixed moveFileToDataset path.
   * title is an erased Option and limit a primitive int.
   */
  def listMoveFileToDataset(file_id:models.UUID, title:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listMoveFileToDataset(file_id, title, limit), 
      play.core.Router.HandlerDef(this, """api.Datasets""", """listMoveFileToDataset""", Seq(classOf[models.UUID], classOf[Option[String]], classOf[Int]), """GET""", """""", Routes.prefix + """api/datasets/moveFileToDataset"""))
  }

}
