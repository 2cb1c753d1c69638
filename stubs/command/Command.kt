// Stand-in for the FaceUnity core's queued controller command (FaceUnity SDK; no effects here).
package command

import model.FrameInfo

enum class CommandType { ADD, REMOVE, REPLACE, UNIT }

class Command(val type: CommandType, val frame: FrameInfo? = null, val second: FrameInfo? = null, val action: (() -> Unit)? = null)
