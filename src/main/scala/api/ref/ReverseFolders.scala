/*
 * Builds Play handler references for the api.Folders actions. Each method takes the current
 * application's global settings, or DefaultGlobal when no application is running, and asks it for
 * the api.Folders controller instance. It then calls the matching action with the given ids and
 * pairs the resulting handler with a HandlerDef. That HandlerDef records the controller and method
 * names, the parameter classes, the HTTP verb and the route pattern under Routes.prefix. The only
 * shared inputs are that prefix and the running application.
 */
import play.core.Router.HandlerDef

package api.ref {

  // Handler references for the api.Folders actions, resolved through the running application's global settings.
  class ReverseFolders {

  
    /**
     * The action is called at once, on every call. Each `$name<[^/]+>` in the pattern matches
     * exactly one path segment without slashes. With a prefix of "/", the path
     * /api/datasets/A/deleteFolder/B gives parentDatasetId A and folderId B.
     */
    def deleteFolder(parentDatasetId:models.UUID, folderId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).deleteFolder(parentDatasetId, folderId), HandlerDef(this, "api.Folders", "deleteFolder", Seq(classOf[models.UUID], classOf[models.UUID]), "DELETE", "", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/deleteFolder/$folderId<[^/]+>"""))
                              

    /**
     * This is the only GET here, and it takes a single id. The pattern ends at the literal
     * "folders" segment.
     */
    def getAllFoldersByDatasetId(datasetId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).getAllFoldersByDatasetId(datasetId), HandlerDef(this, "api.Folders", "getAllFoldersByDatasetId", Seq(classOf[models.UUID]), "GET", "", Routes.prefix + """api/datasets/$datasetId<[^/]+>/folders"""))
                              

    /**
     * This uses the same two ids as deleteFolder but as a PUT on "updateName". Both ids must be
     * given in the same order as in the path.
     */
    def updateFolderName(parentDatasetId:models.UUID, folderId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).updateFolderName(parentDatasetId, folderId), HandlerDef(this, "api.Folders", "updateFolderName", Seq(classOf[models.UUID], classOf[models.UUID]), "PUT", "", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/updateName/$folderId<[^/]+>"""))
                              

    /**
     * A POST whose only path id is the parent dataset. Nothing else is taken from the URL.
     */
    def createFolder(parentDatasetId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).createFolder(parentDatasetId), HandlerDef(this, "api.Folders", "createFolder", Seq(classOf[models.UUID]), "POST", "", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/newFolder"""))
                              

    /**
     * The middle id is the folder the file comes from, and the call ends with the dataset.
     */
    def moveFileToDataset(datasetId:models.UUID, fromFolder:models.UUID, fileId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileToDataset(datasetId, fromFolder, fileId), HandlerDef(this, "api.Folders", "moveFileToDataset", Seq(classOf[models.UUID], classOf[models.UUID], classOf[models.UUID]), "POST", "", Routes.prefix + """api/datasets/$datasetId<[^/]+>/moveToDataset/$fromFolder<[^/]+>/$fileId<[^/]+>"""))
                              

    /**
     * This has the same shape as moveFileToDataset, but the middle id is the folder the file goes
     * to. Swapping the two refs keeps the arity the same but changes the meaning.
     */
    def moveFileBetweenFolders(datasetId:models.UUID, toFolder:models.UUID, fileId:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileBetweenFolders(datasetId, toFolder, fileId), HandlerDef(this, "api.Folders", "moveFileBetweenFolders", Seq(classOf[models.UUID], classOf[models.UUID], classOf[models.UUID]), "POST", "", Routes.prefix + """api/datasets/$datasetId<[^/]+>/moveFile/$toFolder<[^/]+>/$fileId<[^/]+>"""))
                              
  
  }

                          
}
