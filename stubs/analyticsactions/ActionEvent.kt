package analyticsactions

/** Stands in for the analytics SDK's action event: a user action, tied to the tracked state of its screen by its key. */
interface ActionEvent {
    val trackingKey: String
}
