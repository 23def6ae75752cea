#!/usr/bin/env bash
# Builds if needed, starts the local server and runs the app under Robolectric from its launcher.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dhost.port="${PORT:-8089}"
