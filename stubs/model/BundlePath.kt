// Stand-in for the FaceUnity core's bundle data, colour and point types (FaceUnity SDK; no effects here).
package model

class BundlePath(val path: String, val root: String = "")

class Color2(val r: Double, val g: Double, val b: Double) {
    fun toParamValue() = doubleArrayOf(r, g, b)
}

class Point2(val x: Double, val y: Double)
