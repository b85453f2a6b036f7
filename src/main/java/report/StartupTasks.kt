package report

/** The start-up work that AppPWP launches once per process. */
object StartupTasks {
    fun launch() {
    }
}
