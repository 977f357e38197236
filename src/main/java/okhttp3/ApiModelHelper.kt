/*
 * Static JVM entry points let Java callers, with no instance, do a class-keyed cache lookup, build
 * file-system exceptions or an empty future, make a no-op call, and stop an upload service's
 * foreground state.
 */
package okhttp3

import java.nio.file.FileSystemException
import java.nio.file.NoSuchFileException
import java.util.concurrent.CompletableFuture

import net.gotev.uploadservice.UploadService

object ApiModelHelper {
    @JvmStatic
    fun lookup(cache: ClassValue<*>, type: Class<*>): Any? {
        // ClassValue computes the value on the first get for each class and returns the cached
        // value afterwards.
        return cache.get(type)
    }

    @JvmStatic
    fun newFileSystemException(file: String?, other: String?, reason: String?): FileSystemException {
        return java.nio.file.FileSystemException(file, other, reason)
    }

    @JvmStatic
    fun newNoSuchFileException(file: String?, other: String?, reason: String?): NoSuchFileException {
        return java.nio.file.NoSuchFileException(file, other, reason)
    }

    @JvmStatic
    fun newCompletableFuture(): CompletableFuture<Any> {
        // The future starts incomplete, so some caller must complete it.
        return CompletableFuture<Any>()
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun stopForeground(service: UploadService, flags: Int) {
        service.stopForeground(flags)
    }
}
