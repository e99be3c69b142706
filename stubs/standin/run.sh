#!/usr/bin/env bash
# Runs the stand-in for the app's remote services (TMDB API v3/v4, OMDb, OpenSubtitles, the app's
# metadata/stream/status/advert-id backends) on 127.0.0.1 until killed: stubs/standin/run.sh [PORT]
# (none or 0 takes a free port). Compiles nothing: build the project first (mvn -B compile).
set -euo pipefail
cd "$(dirname "$0")/../.."
exec mvn -q -o exec:java -Dexec.mainClass=standin.StandInServer -Dexec.args="${1:-0}"
