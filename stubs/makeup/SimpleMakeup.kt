// Stand-in for the FaceUnity SDK's simple makeup (FaceUnity SDK; no licence, camera or GL effects here): the chosen makeup with its intensity and alpha.
package makeup

class SimpleMakeup(val makeup: Makeup, var intensity: Double = 0.0, var alpha: Double = 0.0) {
    class Makeup(val name: String)
}
