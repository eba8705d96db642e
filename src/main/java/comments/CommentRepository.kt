package comments

/** The comments server's client: one class with the repository the article and feed screens use. */
typealias CommentRepository = repository.CommentRepository

/** A story's count on the comments server, as the article's comments button reads it. */
typealias CommentCountResult = coralmodel.CommentCountResult
