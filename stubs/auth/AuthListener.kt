// Stand-in for the FaceUnity SDK's auth callback and licence key (FaceUnity SDK; no licence, camera or GL effects here): the key is empty, so auth reports an error.
package auth

interface AuthListener {
    fun onAuthInfo(code: Int, msg: String)
    fun onAuthError(code: Int, errMsg: String)
}

object KeyTableBuilder {
    @JvmStatic fun recoverTable() = ByteArray(0)
}
