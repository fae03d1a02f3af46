/*
 * Stand-in for datastore-core's createSingleProcessCoordinator: a coordinator for the file.
 */
@file:JvmName("SingleProcessCoordinatorKt")

package androidx.datastore.core

import java.io.File

fun createSingleProcessCoordinator(file: File): InterProcessCoordinator =
    SingleProcessCoordinator(file.canonicalFile.absolutePath)
