package upload

import com.valneria.itiaowu.entity.DancePasNorm
import java.io.File

/** One recorded video to upload, and the dance part whose userUploadOssUrl takes the uploaded URL. */
class UploadRecord(val localPath: File, val cloudPath: DancePasNorm)
