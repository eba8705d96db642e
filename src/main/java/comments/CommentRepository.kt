package comments

/** The comments server's client: one class with the repository the article and feed screens use. */
typealias CommentRepository = repository.CommentRepository
